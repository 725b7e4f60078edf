// Stand-in for AndroidX ActivityResult under an obfuscated name: the result code and data of a started activity.
package d;

import android.content.Intent;

public class a_2 {
    public final int i;
    public final Intent j;

    public a_2(int resultCode, Intent data) {
        this.i = resultCode;
        this.j = data;
    }
}
