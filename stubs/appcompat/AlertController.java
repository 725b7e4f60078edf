// Stand-in for AppCompat's AlertController button-click state: the clicked button, the dialog's handler and the dialog.
package appcompat;

import android.os.Handler;
import android.widget.Button;

public class AlertController {
    public Button button;
    public Handler handler;
    public Object dialog;
}
