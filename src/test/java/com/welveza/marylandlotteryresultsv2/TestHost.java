/*
 * Points the JVM's HTTP proxy properties at ResultsServer or at a dead port, then creates
 * activities through Robolectric and runs the main looper until their network loading ends. serve
 * or serveNothing must run before launch so the app's requests see the proxy, and the properties
 * stay set for the rest of the JVM run. The remaining helpers read the screen back: the latest
 * dialog, the buttons, and the shown texts flattened into lines.
 */
package com.welveza.marylandlotteryresultsv2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import results.ResultsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as Android would, against the results server stand-in of stubs/server. */
final class TestHost {
    private TestHost() {
    }

    /** Starts the results server on the given draws and sends the app's HTTP through it. */
    static ResultsServer serve(Path draws) throws Exception {
        ResultsServer server = new ResultsServer(draws);
        // start returns the port it bound, which becomes the proxy port on loopback.
        proxyTo(server.start());
        return server;
    }

    /** Sends the app's HTTP to a loopback port where nothing listens. */
    static void serveNothing() throws Exception {
        // Port 0 picks a free port; closing the socket on leaving the block leaves that port with
        // no listener, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            proxyTo(closed.getLocalPort());
        }
    }

    private static void proxyTo(int port) {
        // These JVM-wide properties send plain http URLs through the proxy and overwrite the
        // previous test's values.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static <T extends Activity> T launch(Class<T> activity) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Creates the activity an intent names, then waits until the loading dialog it showed has closed. */
    static <T extends Activity> T launch(Intent intent) {
        // Dialogs shown earlier are counted so that only this activity's dialogs are searched.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        T started = open(intent);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog loading = null;
        // The last progress-type dialog among them is the one waited on.
        for (Dialog dialog : shown.subList(shownBefore, shown.size())) {
            if (((SweetAlertDialog) dialog).getAlerType() == SweetAlertDialog.PROGRESS_TYPE) {
                loading = dialog;
            }
        }
        // Fails for screens with no loading dialog; those use open.
        assertNotNull("a loading dialog was shown", loading);
        Dialog shownLoading = loading;
        idleUntil(() -> !shownLoading.isShowing());
        return started;
    }

    /** Creates, starts and resumes the activity an intent names, as Android does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible in order.
            return Robolectric.buildActivity(activity, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog on top is the SweetAlertDialog of that type, showing that message. */
    static void assertShows(int type, String message) {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(type, dialog.getAlerType());
        assertEquals(message, dialog.getContentText());
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs whatever background threads have posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition already true never
            // times out.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the main looper");
            }
            try {
                // Sleeping 20 ms gives background threads time to post before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The buttons of a screen with that label (any label for null), in layout order. */
    static List<Button> buttons(Activity screen, String label) {
        List<Button> buttons = new ArrayList<>();
        // getTouchables returns views in traversal order, which follows the layout.
        for (View view : screen.findViewById(android.R.id.content).getTouchables()) {
            if (view instanceof Button && (label == null || ((Button) view).getText().toString().equals(label))) {
                buttons.add((Button) view);
            }
        }
        return buttons;
    }

    /** What a view shows, a line per text or per row of texts; buttons in brackets. */
    static List<String> lines(View view) {
        List<String> lines = new ArrayList<>();
        collect(view, lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        // A group whose children are all TextViews, Buttons included, becomes one line with texts
        // joined by spaces, e.g. "12 29 33" or "[Past drawings] [Prizes]".
        if (view instanceof ViewGroup && isRowOfTexts((ViewGroup) view)) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                row.append(i == 0 ? "" : " ").append(text(((ViewGroup) view).getChildAt(i)));
            }
            lines.add(row.toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        } else if (view instanceof TextView) {
            lines.add(text(view));
        }
    }

    private static boolean isRowOfTexts(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (!(group.getChildAt(i) instanceof TextView)) {
                return false;
            }
        }
        // An empty group is not a row, so it adds no blank line.
        return group.getChildCount() > 0;
    }

    private static String text(View view) {
        String text = ((TextView) view).getText().toString();
        // Buttons extend TextView, so they reach here and are told apart by the brackets.
        return view instanceof Button ? "[" + text + "]" : text;
    }
}
