// Stand-in for AndroidX AppCompatActivity under the app's base name: a real AppCompatActivity.
package base;

import androidx.appcompat.app.AppCompatActivity;

public class HostActivity extends AppCompatActivity {
}
