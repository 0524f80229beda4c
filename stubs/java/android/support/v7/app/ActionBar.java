/*
 * Stand-in for the support library's ActionBar as AppCompatActivity.f() returns it: the
 * obfuscated members the app calls, handed on to the platform android.app.ActionBar.
 */
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Shows or hides the up arrow. */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Makes the home button clickable or not. */
    public void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }
}
