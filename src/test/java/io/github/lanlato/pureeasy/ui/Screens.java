package io.github.lanlato.pureeasy.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import io.github.lanlato.pureeasy.R;

/** What the screen tests do as a user would: type, tap, wait for the lookup, read. */
final class Screens {

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the screen's loading view has gone away. */
    static void waitForLoad(Activity screen) throws InterruptedException {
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
