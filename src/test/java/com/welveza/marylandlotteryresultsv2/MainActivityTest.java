/*
 * Launches MainActivity against ResultsServer and checks a sample of the fields filled from
 * getLastMaryland.php, that an unreachable server shows the internet error dialog, and that the
 * same error appears when one game has no draw at all. That last case writes a copy of DRAWS
 * without the match_5 rows into a temporary folder and serves it.
 */
package com.welveza.marylandlotteryresultsv2;

import android.app.Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import cn.pedant.SweetAlert.SweetAlertDialog;
import results.ResultsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ResultsServer server;

    @After
    public void stopServer() {
        // Null when the test never started a server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void showsEachGamesNewestDrawWithNextDrawAndJackpot() throws Exception {
        server = TestHost.serve(ResultsServer.DRAWS);
        MainActivity activity = TestHost.launch(MainActivity.class);

        assertShows(activity, R.id.txt_megamillions_n1, "12");
        assertShows(activity, R.id.txt_megamillions_n7, "3");
        assertShows(activity, R.id.txt_megamillions_tirage_du, "2026-12-15");
        // The server computes the next draw: 2026-12-15 is a Tuesday and Mega Millions draws on
        // Tuesday and Friday, so the next is Friday 2026-12-18.
        assertShows(activity, R.id.txt_megamillions_nextdraw, "2026-12-18");
        assertShows(activity, R.id.txt_megamillions_jackpot, "$520 Million");
        assertShows(activity, R.id.txt_powerball_n6, "19");
        // Powerball's 2026-12-14 is a Monday; of Monday, Wednesday and Saturday the first later
        // day is Wednesday the 16th.
        assertShows(activity, R.id.txt_powerball_nextdraw, "2026-12-16");
        assertShows(activity, R.id.txt_powerball_jackpot, "$310 Million");
        assertShows(activity, R.id.txt_cash4life_n6, "2");
        assertShows(activity, R.id.txt_match_5_n1, "3");
        assertShows(activity, R.id.txt_multi_match_tirage_du, "2026-12-14");
        assertShows(activity, R.id.txt_multi_match_nextdraw, "2026-12-17");
        assertShows(activity, R.id.txt_pick_3_midday_n3, "7");
        assertShows(activity, R.id.txt_pick_3_evening_n1, "6");
        assertShows(activity, R.id.txt_pick_4_midday_n4, "6");
        assertShows(activity, R.id.txt_pick_4_evening_n4, "0");
        // Pick 4 Evening draws daily, so its next draw is the day after 2026-12-15.
        assertShows(activity, R.id.txt_pick_4_evening_nextdraw, "2026-12-16");
        // The latest dialog after loading is not the error type, so no error was reported.
        assertNotEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
    }

    @Test
    public void unreachableServerShowsTheInternetError() throws Exception {
        TestHost.serveNothing();
        Activity activity = TestHost.launch(MainActivity.class);

        TestHost.assertShows(SweetAlertDialog.ERROR_TYPE, activity.getString(R.string.internet_error));
    }

    @Test
    public void gameWithoutAnyDrawShowsTheInternetError() throws Exception {
        Path draws = folder.newFile("draws.csv").toPath();
        // With no match_5 rows, getLastMaryland.php answers "match_5":[] for that game.
        Files.write(draws, Files.lines(ResultsServer.DRAWS)
                .filter(line -> !line.startsWith("match_5,")).collect(Collectors.toList()));
        server = TestHost.serve(draws);
        Activity activity = TestHost.launch(MainActivity.class);

        TestHost.assertShows(SweetAlertDialog.ERROR_TYPE, activity.getString(R.string.internet_error));
    }

    private static void assertShows(Activity activity, int id, String text) {
        assertEquals(text, ((android.widget.TextView) activity.findViewById(id)).getText().toString());
    }
}
