// Stand-in for androidx.appcompat, which the registries here do not serve: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike the library class, which extends FragmentActivity, this is a plain Activity.
 */
public class AppCompatActivity extends Activity {
}
