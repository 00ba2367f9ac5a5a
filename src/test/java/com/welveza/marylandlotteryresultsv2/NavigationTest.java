/*
 * Checks what MainActivity's buttons do: each click adds one to GlobalVariable.count and starts
 * its screen; offline a click warns and neither starts nor counts; a click made with the count at
 * 5 resets it and starts the screen only once the main looper has run the posted callbacks of the
 * InterstitialAd in stubs/ads, whether it loads or fails. @Before launches the main screen with
 * ResultsServer running, collects every button and zeroes the count; @After stops the server and
 * clears the static noFill flag, which would otherwise carry into later tests in the same JVM.
 */
package com.welveza.marylandlotteryresultsv2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;
import com.welveza.marylandlotteryresultsv2.Historical.Cash_4_lifeHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Match5HistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Mega_millionsHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Multi_matchHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Pick_3_eveningHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Pick_3_middayHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Pick_4_eveningHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Pick_4_middayHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Historical.Power_ballHistoriqueActivity;
import com.welveza.marylandlotteryresultsv2.Prize.Cash_4_lifePrizeActivity;
import com.welveza.marylandlotteryresultsv2.Prize.Mega_millionsPrizeActivity;
import com.welveza.marylandlotteryresultsv2.Prize.Multi_matchPrizeActivity;
import com.welveza.marylandlotteryresultsv2.Prize.Power_ballPrizeActivity;
import com.welveza.marylandlotteryresultsv2.Utils.GlobalVariable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import results.ResultsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /** Each button's screen, in the main layout's order. */
    private static final List<Class<?>> TARGETS = Arrays.asList(
            Mega_millionsHistoriqueActivity.class, Mega_millionsPrizeActivity.class,
            Power_ballHistoriqueActivity.class, Power_ballPrizeActivity.class,
            Cash_4_lifeHistoriqueActivity.class, Cash_4_lifePrizeActivity.class,
            Match5HistoriqueActivity.class,
            Multi_matchHistoriqueActivity.class, Multi_matchPrizeActivity.class,
            Pick_3_middayHistoriqueActivity.class, Pick_3_eveningHistoriqueActivity.class,
            Pick_4_middayHistoriqueActivity.class, Pick_4_eveningHistoriqueActivity.class);

    private ResultsServer server;
    private MainActivity main;
    private List<Button> buttons;

    @Before
    public void launchMainScreen() throws Exception {
        server = TestHost.serve(ResultsServer.DRAWS);
        main = TestHost.launch(MainActivity.class);
        // A null label takes every button, giving the thirteen in TARGETS order.
        buttons = TestHost.buttons(main, null);
        GlobalVariable.count = 0;
    }

    @After
    public void stopServer() {
        InterstitialAd.noFill = false;
        server.stop();
    }

    @Test
    public void eachButtonCountsAndOpensItsOwnScreenAtOnce() {
        List<Class<?>> opened = new ArrayList<>();
        for (Button button : buttons) {
            GlobalVariable.count = 0;
            button.performClick();
            // The count was reset to 0 before the click, so 1 shows the click counted exactly
            // once.
            assertEquals(1, GlobalVariable.count);
            opened.add(startedClass());
        }
        assertEquals(TARGETS, opened);
    }

    @Test
    public void offlineClickWarnsOpensNothingAndDoesNotCount() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes InternetCheking report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GlobalVariable.count = 3;

        buttons.get(0).performClick();
        // Idling runs anything the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        TestHost.assertShows(SweetAlertDialog.WARNING_TYPE, main.getString(R.string.internet_checking));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(3, GlobalVariable.count);
    }

    @Test
    public void sixthClickOfAnyButtonsOpensItsScreenWhenTheInterstitialCloses() {
        // The count is not reset here, so these five clicks take it from 0 to 5 and each opens its
        // screen at once.
        for (int i = 0; i < 5; i++) {
            buttons.get(i).performClick();
            assertEquals(TARGETS.get(i), startedClass());
        }

        // The sixth click finds the count at 5, sets it to 0 and holds the start back.
        buttons.get(5).performClick();
        assertEquals(0, GlobalVariable.count);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Idling runs the posted ad callbacks, after which Cash_4_lifePrizeActivity has been
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TARGETS.get(5), startedClass());
        assertEquals(0, GlobalVariable.count);
    }

    @Test
    public void sixthClickOpensItsScreenWhenTheInterstitialFailsToLoad() {
        // With noFill set, loadAd reports onAdFailedToLoad instead of a load, and the screen must
        // still open.
        InterstitialAd.noFill = true;
        // Setting 5 puts the next click on the interstitial path without five earlier clicks.
        GlobalVariable.count = 5;

        buttons.get(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TARGETS.get(6), startedClass());
        assertEquals(0, GlobalVariable.count);
    }

    private Class<?> startedClass() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // a null intent fails the test with a NullPointerException.
        Intent started = shadowOf(main).getNextStartedActivity();
        try {
            return Class.forName(started.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
