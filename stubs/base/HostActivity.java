// Stand-in for AndroidX AppCompatActivity under the app's base name: a real AppCompatActivity with its back dispatcher and result registry.
package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.G_2;

import d.b_2;
import result.ResultLauncher;

public class HostActivity extends AppCompatActivity {

    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public ResultLauncher registerForResult(G_2 contract, b_2 callback) {
        return new ResultLauncher(registerForActivityResult(contract, callback::a));
    }
}
