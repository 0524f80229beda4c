/*
 * Stand-in for the support library's AppCompatActivity, of which the app calls only the
 * obfuscated members a(Toolbar) and f(). It hands both on to the platform Activity's own
 * action bar support.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar the action bar of this screen. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar of this screen. */
    public ActionBar f() {
        return new ActionBar(getActionBar());
    }
}
