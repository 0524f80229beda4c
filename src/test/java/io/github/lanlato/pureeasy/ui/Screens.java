/*
 * Shared helpers that let each screen test read as a user's steps. Screens are opened from the
 * launched home grid, and follow turns the last intent a screen started into a running activity.
 * waitUntil lets background lookups finish by polling while draining the main looper.
 */
package io.github.lanlato.pureeasy.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import io.github.lanlato.pureeasy.R;
import stub.JuheStandIn;

/** What the screen tests do as a user would: type, tap, wait for the lookup, read. */
final class Screens {

    /** The stand-in for the web APIs, running while a test runs. */
    static ExternalResource standIn() {
        return new ExternalResource() {
            private JuheStandIn standIn;

            @Override
            protected void before() throws Exception {
                // Started before each test body; the instance is kept so after can close it.
                standIn = JuheStandIn.startForThisJvm();
            }

            @Override
            protected void after() {
                try {
                    standIn.close();
                } catch (java.io.IOException e) {
                    // ExternalResource.after cannot throw checked exceptions, so a failed close is
                    // wrapped.
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /** Points the http proxy at a port where nothing answers, as if the network were down. */
    static void proxyToNowhere() throws java.io.IOException {
        // Port 0 asks the system for a free port. The socket closes when the block ends, so
        // nothing listens there afterwards. The property is JVM-wide and stays set for later
        // requests.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    /** Launches the app and taps the home grid's cell at that position. */
    static Activity openFromHome(int position) throws Exception {
        Activity home = HomeActivityTest.launch();
        GridView grid = home.findViewById(R.id.gv_functionList);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return follow(home);
    }

    /** Starts the activity that the screen asked for last, as the system would. */
    static Activity follow(Activity screen) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 15 seconds and fails with timed out after that. Idling the
        // main looper on each pass delivers the results that background work posted back.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the screen's loading view has gone away. */
    static void waitForLoad(Activity screen) throws InterruptedException {
        // Either GONE or INVISIBLE counts as loaded.
        waitUntil(() -> screen.findViewById(R.id.loading_view).getVisibility() != View.VISIBLE);
    }

    /** Types the input and taps the search button. */
    static void search(Activity screen, String input) {
        ((EditText) screen.findViewById(R.id.et_input)).setText(input);
        screen.findViewById(R.id.iv_search).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String clipboard(Activity screen) {
        return ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }
}
