/*
 * Stand-in for the support library's AppCompatActivity, of which the app calls only
 * setSupportActionBar(Toolbar) and getSupportActionBar(). It hands both on to the platform
 * Activity's own action bar support.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar the action bar of this screen. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar of this screen. */
    public ActionBar getSupportActionBar() {
        // Never null, unlike AppCompat, which gives null when the screen has no action bar.
        return new ActionBar(getActionBar());
    }
}
