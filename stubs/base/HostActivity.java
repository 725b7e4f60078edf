// Stand-in for AndroidX AppCompatActivity under the app's base name: a real AppCompatActivity with its back dispatcher.
package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

public class HostActivity extends AppCompatActivity {

    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
