// Stand-in for AndroidX ServiceCompat.startForeground: starts the service in the foreground with the types its manifest declares.
package compat;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public class ForegroundCompat {

    public static void startForeground(Service service, Notification notification) {
        // The id is fixed at 1; ServiceCompat takes it as an argument.
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
