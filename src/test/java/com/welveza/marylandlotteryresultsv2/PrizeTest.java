/*
 * Clicks each "Prizes" button of MainActivity and checks the opened screen's title, that its chart
 * text holds its own marker line and none of the others', and that the up arrow finishes it.
 */
package com.welveza.marylandlotteryresultsv2;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.welveza.marylandlotteryresultsv2.Utils.GlobalVariable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import results.ResultsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    private ResultsServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The main screen's "Prizes" buttons in layout order: title, a line only that chart has. */
    private static final String[][] CHARTS = {
            {"Mega Millions - Prizes", "4 + Mega Ball: $10,000"},
            {"Powerball - Prizes", "4 + Powerball: $50,000"},
            {"Cash4Life - Prizes", "5 + Cash Ball: $1,000 a day for life"},
            {"Multi-Match - Prizes", "10 or more of 18: $2,000"},
    };

    @Test
    public void eachPrizesButtonShowsItsGamesChart() throws Exception {
        server = TestHost.serve(ResultsServer.DRAWS);
        MainActivity main = TestHost.launch(MainActivity.class);
        List<Button> buttons = TestHost.buttons(main, "Prizes");
        assertEquals(CHARTS.length, buttons.size());

        for (int i = 0; i < CHARTS.length; i++) {
            // Reset so no click waits for an interstitial.
            GlobalVariable.count = 0;
            buttons.get(i).performClick();
            // open, not launch: a prize screen shows no loading dialog, which launch requires.
            Activity screen = TestHost.open(shadowOf(main).getNextStartedActivity());

            assertEquals(CHARTS[i][0], screen.getTitle().toString());
            String chart = ((TextView) screen.findViewById(R.id.txt_prize)).getText().toString();
            for (int other = 0; other < CHARTS.length; other++) {
                // The expected truth is other == i; e.g. the Powerball chart must contain "4 +
                // Powerball: $50,000" and must not contain the Mega Millions line; the title is
                // the failure message.
                assertEquals(CHARTS[i][0], other == i, chart.contains(CHARTS[other][1]));
            }

            // The up arrow goes through onOptionsItemSelected to finish().
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }
}
