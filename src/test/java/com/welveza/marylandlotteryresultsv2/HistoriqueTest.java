/*
 * Clicks each "Past drawings" button of MainActivity with ResultsServer serving DRAWS and checks
 * the opened screen's title, row count and top row (the newest draw), then that the up arrow
 * finishes it; a second test sends the app's HTTP to a port with no listener and expects the
 * internet error dialog over an empty list.
 */
package com.welveza.marylandlotteryresultsv2;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.welveza.marylandlotteryresultsv2.Historical.Cash_4_lifeHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Utils.GlobalVariable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import results.ResultsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoriqueTest {
    private ResultsServer server;

    @After
    public void stopServer() {
        // Null when a test started no server, as the unreachable-server test does.
        if (server != null) {
            server.stop();
        }
    }

    /** The main screen's "Past drawings" buttons in layout order: title, drawings, newest drawing and its date. */
    private static final String[][] SCREENS = {
            {"Mega Millions - Past Drawings", "4", "12 29 33 41 58 7 3", "2026-12-15"},
            {"Powerball - Past Drawings", "3", "5 18 27 44 61 19", "2026-12-14"},
            {"Cash4Life - Past Drawings", "3", "4 15 22 38 51 2", "2026-12-15"},
            {"Match 5 - Past Drawings", "5", "3 11 19 27 35 8", "2026-12-15"},
            {"Multi-Match - Past Drawings", "3", "2 9 17 25 33 41", "2026-12-14"},
            {"Pick 3 Midday - Past Drawings", "3", "4 0 7", "2026-12-15"},
            {"Pick 3 Evening - Past Drawings", "4", "6 2 9", "2026-12-15"},
            {"Pick 4 Midday - Past Drawings", "3", "1 9 3 6", "2026-12-15"},
            {"Pick 4 Evening - Past Drawings", "3", "8 3 2 0", "2026-12-15"},
    };

    @Test
    public void eachPastDrawingsButtonListsItsGamesDrawsNewestFirst() throws Exception {
        server = TestHost.serve(ResultsServer.DRAWS);
        MainActivity main = TestHost.launch(MainActivity.class);
        List<Button> buttons = TestHost.buttons(main, "Past drawings");
        assertEquals(SCREENS.length, buttons.size());

        for (int i = 0; i < SCREENS.length; i++) {
            String[] expected = SCREENS[i];
            // Resetting before each click keeps the counter below the value at which a click waits
            // for an interstitial, as NavigationTest shows.
            GlobalVariable.count = 0;
            buttons.get(i).performClick();
            // launch waits for the screen's loading dialog to close, so the list is filled before
            // it is read.
            Activity screen = TestHost.launch(shadowOf(main).getNextStartedActivity());

            assertEquals(expected[0], screen.getTitle().toString());
            RecyclerView rv = screen.findViewById(R.id.rv);
            assertEquals(expected[0], Integer.parseInt(expected[1]), rv.getAdapter().getItemCount());
            // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView create its row
            // views; without it getChildAt(0) would be null.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            // Row 0 is the newest draw since the server sorts rows newest first; for Mega Millions
            // its number texts join into "12 29 33 41 58 7 3", then the date line follows.
            assertEquals(Arrays.asList(expected[2], "Draw date: " + expected[3]), TestHost.lines(rv.getChildAt(0)));

            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void unreachableServerShowsTheInternetError() throws Exception {
        TestHost.serveNothing();
        Activity screen = TestHost.launch(Cash_4_lifeHistoriqueActivity.class);

        TestHost.assertShows(SweetAlertDialog.ERROR_TYPE, screen.getString(R.string.internet_error));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getChildCount());
    }
}
