// Stand-in for androidx.appcompat's AppCompatActivity (not served as a jar): the platform
// Activity is all the app's screens use of it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
