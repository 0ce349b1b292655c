package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens; they use only the Activity API through it.
 */
public class BaseActivity extends AppCompatActivity {
}
