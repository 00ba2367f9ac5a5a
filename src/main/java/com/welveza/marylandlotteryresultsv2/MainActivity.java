/*
 * Shows the latest draw for nine lottery games on one screen and sends taps on to per-game history
 * and prize screens. On creation it binds every result TextView and queues one Volley request for
 * a JSON array. When the response arrives on the main thread, it fills the views from the first
 * element's per-game arrays; a loading dialog covers the wait and an error dialog replaces it on
 * any failure. Each navigation handler checks connectivity and then bumps a counter in
 * GlobalVariable that every handler shares; when the counter reaches 6 it resets, an interstitial
 * ad is loaded, and the target screen opens only from the ad callbacks. A banner ad loads once at
 * start, and the request queue is stopped when the screen is destroyed.
 */
package com.welveza.marylandlotteryresultsv2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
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
import com.welveza.marylandlotteryresultsv2.Utils.InternetCheking;
import com.welveza.marylandlotteryresultsv2.Utils.Message;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the results board; the TextView fields below are bound once in setTextViews and then
 * written only from the response listener in callAPI, so they hold layout text until a response
 * arrives.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Mega Millions views: n1 to n7 take the seven number strings from the first object of the
     * mega_millions array, plus jackpot, tirage_du and the next draw; setTextViews binds all ten
     * before the request is queued.
     */
    private TextView textView_mega_millions_n1;
    private TextView textView_mega_millions_n2;
    private TextView textView_mega_millions_n3;
    private TextView textView_mega_millions_n4;
    private TextView textView_mega_millions_n5;
    private TextView textView_mega_millions_n6;
    private TextView textView_mega_millions_n7;
    private TextView textView_mega_millions_prochain_tirage;
    private TextView textView_mega_millions_tirage_du;
    private TextView textView_mega_millions_jackpot;


    /**
     * Powerball views mirror the Mega Millions set (seven numbers, jackpot, tirage_du, next draw)
     * but are filled from the power_ball key, not a key matching the field prefix.
     */
    private TextView textView_powerball_n1;
    private TextView textView_powerball_n2;
    private TextView textView_powerball_n3;
    private TextView textView_powerball_n4;
    private TextView textView_powerball_n5;
    private TextView textView_powerball_n6;
    private TextView textView_powerball_n7;
    private TextView textView_powerball_jackpot;
    private TextView textView_powerball_prochain_tirage;
    private TextView textView_powerball_tirage_du;


    /**
     * Cash4Life views hold six numbers with no jackpot view, filled from the cash_4_life key.
     */
    private TextView textView_cash4life_n1;
    private TextView textView_cash4life_n2;
    private TextView textView_cash4life_n3;
    private TextView textView_cash4life_n4;
    private TextView textView_cash4life_n5;
    private TextView textView_cash4life_n6;
    private TextView textView_cash4life_prochain_tirage;
    private TextView textView_cash4life_tirage_du;



    /**
     * Match 5 views hold six numbers plus tirage_du and next draw, filled from the match_5 key.
     */
    private TextView textView_match_5_n1;
    private TextView textView_match_5_n2;
    private TextView textView_match_5_n3;
    private TextView textView_match_5_n4;
    private TextView textView_match_5_n5;
    private TextView textView_match_5_n6;
    private TextView textView_match_5_prochain_tirage;
    private TextView textView_match_5_tirage_du;


    /**
     * Pick 3 midday has only three number views, so the listener reads n1 to n3 and nothing
     * beyond.
     */
    private TextView textView_pick_3_midday_n1;
    private TextView textView_pick_3_midday_n2;
    private TextView textView_pick_3_midday_n3;
    private TextView textView_pick_3_midday_prochain_tirage;
    private TextView textView_pick_3_midday_tirage_du;

    /**
     * The evening Pick 3 set has the same shape as the midday one but is read from its own
     * pick_3_evening key, so one draw can update while the other fails to parse.
     */
    private TextView textView_pick_3_evening_n1;
    private TextView textView_pick_3_evening_n2;
    private TextView textView_pick_3_evening_n3;
    private TextView textView_pick_3_evening_prochain_tirage;
    private TextView textView_pick_3_evening_tirage_du;

    /**
     * Pick 4 midday adds a fourth number view; no jackpot is shown for any Pick game.
     */
    private TextView textView_pick_4_midday_n1;
    private TextView textView_pick_4_midday_n2;
    private TextView textView_pick_4_midday_n3;
    private TextView textView_pick_4_midday_n4;
    private TextView textView_pick_4_midday_prochain_tirage;
    private TextView textView_pick_4_midday_tirage_du;

    /**
     * The evening Pick 4 set has the same four-number shape, read from the pick_4_evening key.
     */
    private TextView textView_pick_4_evening_n1;
    private TextView textView_pick_4_evening_n2;
    private TextView textView_pick_4_evening_n3;
    private TextView textView_pick_4_evening_n4;
    private TextView textView_pick_4_evening_prochain_tirage;
    private TextView textView_pick_4_evening_tirage_du;

    /**
     * Multi Match views hold six numbers plus tirage_du and next draw, and they are the last game
     * the listener fills.
     */
    private TextView textView_multi_match_n1;
    private TextView textView_multi_match_n2;
    private TextView textView_multi_match_n3;
    private TextView textView_multi_match_n4;
    private TextView textView_multi_match_n5;
    private TextView textView_multi_match_n6;
    private TextView textView_multi_match_prochain_tirage;
    private TextView textView_multi_match_tirage_du;








    // declaring InternetCheking variable
    InternetCheking internetCheking;

    /**
     * Holds the interstitial for the current ad round. It is null until a handler's counter first
     * reaches 6, and each later round replaces it with a new instance, so a handler's listener
     * always binds to the instance it just created.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Assigned in callAPI and stopped in onDestroy; onCreate calls callAPI before returning, so
     * the field is set by the time onDestroy can run.
     */
    RequestQueue requestQueue;



    /**
     * The order matters: the layout is inflated before any view lookup, InternetCheking exists
     * before any click handler can dereference it, and the views are bound before the request goes
     * out so the listener has targets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass call comes first, as the Activity lifecycle requires; skipping it makes
        // the framework throw.
        super.onCreate(savedInstanceState);
        // Must come before setTextViews, because findViewById searches this inflated hierarchy and
        // finds nothing before it exists.
        setContentView(R.layout.activity_main);

        // initiating InternetCheking instance
        internetCheking = new InternetCheking(this);

        //initiating TextView instances
        setTextViews();
        // call api
        callAPI();

       //Admob

        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));

        // The banner is requested once per creation; unlike the interstitial it has no listener
        // and never gates navigation.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A plain request with no test device, unlike the one built in requestNewInterstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    /**
     * Paired with the queue created in callAPI; stopping it here means no response callback is
     * dispatched to this activity after it is gone.
     */
    @Override
    protected void onDestroy() {
        // Stops the queue's worker threads, which would otherwise outlive this screen.
        requestQueue.stop();
        // The superclass teardown runs after the queue is stopped, so the activity is still intact
        // while stop runs.
        super.onDestroy();
    }

    /**
     * Sends one GET for a JSON array and covers the wait with a loading dialog; the success path,
     * the parse-failure path and the network-failure path each close that dialog, so none leaves
     * it open.
     */
    private void callAPI() {
        // Fixed endpoint; the reply must be a JSON array whose first element is an object keyed by
        // game, or the catch or error path is taken.
        String API_URL = "http://lottery-api.example/loto_usa_api/Api/getLastMaryland.php";
        // Opened before the request is queued, so even a very fast reply finds a dialog to close.
        Message.showLoadingDialog("Please wait...", this);

        // With a URL and two listeners, JsonArrayRequest sends a GET with no body; Volley parses
        // the reply into a JSONArray before calling the listener, and a body that is not a JSON
        // array goes to the error listener instead.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(API_URL, new Response.Listener<JSONArray>() {
            // Volley delivers this callback on the main thread, which is why the TextViews can be
            // written directly here.
            @Override
            public void onResponse(JSONArray response) {
                // One try block covers all nine games, so the first missing key or non-array value
                // throws and skips every game after it, while views already set keep their new
                // text. For example, if cash_4_life is absent, Mega Millions and Powerball show
                // fresh values, the other seven games keep layout text, and the error dialog
                // appears.
                try {
                    // Only the first element is read; an empty array makes getJSONObject(0) throw,
                    // and control moves to the catch block.
                    JSONObject output = response.getJSONObject(0);

                    // Each game value is itself an array whose first object holds one draw; here
                    // that object must supply n1 to n7, jackpot, tirage_du and prochain_tirage.
                    JSONArray mega_millions = output.getJSONArray("mega_millions");

                    // Android's org.json getString returns the string form of non-string values
                    // too, so a JSON number 7 and the string "7" both display as 7.
                    textView_mega_millions_n1.setText(mega_millions.getJSONObject(0).getString("n1"));
                    textView_mega_millions_n2.setText(mega_millions.getJSONObject(0).getString("n2"));
                    textView_mega_millions_n3.setText(mega_millions.getJSONObject(0).getString("n3"));
                    textView_mega_millions_n4.setText(mega_millions.getJSONObject(0).getString("n4"));
                    textView_mega_millions_n5.setText(mega_millions.getJSONObject(0).getString("n5"));
                    textView_mega_millions_n6.setText(mega_millions.getJSONObject(0).getString("n6"));
                    textView_mega_millions_n7.setText(mega_millions.getJSONObject(0).getString("n7"));
                    // The jackpot text is shown exactly as received, with no number formatting
                    // applied.
                    textView_mega_millions_jackpot.setText(mega_millions.getJSONObject(0).getString("jackpot"));
                    textView_mega_millions_tirage_du.setText(mega_millions.getJSONObject(0).getString("tirage_du"));
                    textView_mega_millions_prochain_tirage.setText(mega_millions.getJSONObject(0).getString("prochain_tirage"));


                    // The key is power_ball, with an underscore, although the fields use the
                    // prefix powerball.
                    JSONArray powerball = output.getJSONArray("power_ball");

                    textView_powerball_n1.setText(powerball.getJSONObject(0).getString("n1"));
                    textView_powerball_n2.setText(powerball.getJSONObject(0).getString("n2"));
                    textView_powerball_n3.setText(powerball.getJSONObject(0).getString("n3"));
                    textView_powerball_n4.setText(powerball.getJSONObject(0).getString("n4"));
                    textView_powerball_n5.setText(powerball.getJSONObject(0).getString("n5"));
                    textView_powerball_n6.setText(powerball.getJSONObject(0).getString("n6"));
                    // Powerball reads n7 just as Mega Millions does, so both games need seven
                    // number keys in their first object.
                    textView_powerball_n7.setText(powerball.getJSONObject(0).getString("n7"));
                    textView_powerball_jackpot.setText(powerball.getJSONObject(0).getString("jackpot"));
                    textView_powerball_tirage_du.setText(powerball.getJSONObject(0).getString("tirage_du"));
                    textView_powerball_prochain_tirage.setText(powerball.getJSONObject(0).getString("prochain_tirage"));



                    // Only n1 to n6, tirage_du and prochain_tirage are looked up, so a jackpot key
                    // sent for this game is ignored.
                    JSONArray cash4life = output.getJSONArray("cash_4_life");

                    textView_cash4life_n1.setText(cash4life.getJSONObject(0).getString("n1"));
                    textView_cash4life_n2.setText(cash4life.getJSONObject(0).getString("n2"));
                    textView_cash4life_n3.setText(cash4life.getJSONObject(0).getString("n3"));
                    textView_cash4life_n4.setText(cash4life.getJSONObject(0).getString("n4"));
                    textView_cash4life_n5.setText(cash4life.getJSONObject(0).getString("n5"));
                    textView_cash4life_n6.setText(cash4life.getJSONObject(0).getString("n6"));
                    textView_cash4life_tirage_du.setText(cash4life.getJSONObject(0).getString("tirage_du"));
                    textView_cash4life_prochain_tirage.setText(cash4life.getJSONObject(0).getString("prochain_tirage"));




                    // The Pick 3 objects need only n1 to n3 plus the two date keys; extra keys in
                    // them are ignored.
                    JSONArray pick_3_midday = output.getJSONArray("pick_3_midday");

                    textView_pick_3_midday_n1.setText(pick_3_midday.getJSONObject(0).getString("n1"));
                    textView_pick_3_midday_n2.setText(pick_3_midday.getJSONObject(0).getString("n2"));
                    textView_pick_3_midday_n3.setText(pick_3_midday.getJSONObject(0).getString("n3"));

                    textView_pick_3_midday_tirage_du.setText(pick_3_midday.getJSONObject(0).getString("tirage_du"));
                    textView_pick_3_midday_prochain_tirage.setText(pick_3_midday.getJSONObject(0).getString("prochain_tirage"));



                    // A failure here leaves every game before it already updated on screen.
                    JSONArray pick_3_evening = output.getJSONArray("pick_3_evening");

                    textView_pick_3_evening_n1.setText(pick_3_evening.getJSONObject(0).getString("n1"));
                    textView_pick_3_evening_n2.setText(pick_3_evening.getJSONObject(0).getString("n2"));
                    textView_pick_3_evening_n3.setText(pick_3_evening.getJSONObject(0).getString("n3"));

                    textView_pick_3_evening_tirage_du.setText(pick_3_evening.getJSONObject(0).getString("tirage_du"));
                    textView_pick_3_evening_prochain_tirage.setText(pick_3_evening.getJSONObject(0).getString("prochain_tirage"));



                    // Pick 4 objects need n1 to n4; a missing n4 throws and leaves Pick 4 evening,
                    // Match 5 and Multi Match with layout text.
                    JSONArray pick_4_midday = output.getJSONArray("pick_4_midday");

                    textView_pick_4_midday_n1.setText(pick_4_midday.getJSONObject(0).getString("n1"));
                    textView_pick_4_midday_n2.setText(pick_4_midday.getJSONObject(0).getString("n2"));
                    textView_pick_4_midday_n3.setText(pick_4_midday.getJSONObject(0).getString("n3"));
                    textView_pick_4_midday_n4.setText(pick_4_midday.getJSONObject(0).getString("n4"));


                    textView_pick_4_midday_tirage_du.setText(pick_4_midday.getJSONObject(0).getString("tirage_du"));
                    textView_pick_4_midday_prochain_tirage.setText(pick_4_midday.getJSONObject(0).getString("prochain_tirage"));


                    // Evening Pick 4 has the same four-number shape as midday but is read from its
                    // own key.
                    JSONArray pick_4_evening = output.getJSONArray("pick_4_evening");

                    textView_pick_4_evening_n1.setText(pick_4_evening.getJSONObject(0).getString("n1"));
                    textView_pick_4_evening_n2.setText(pick_4_evening.getJSONObject(0).getString("n2"));
                    textView_pick_4_evening_n3.setText(pick_4_evening.getJSONObject(0).getString("n3"));
                    textView_pick_4_evening_n4.setText(pick_4_evening.getJSONObject(0).getString("n4"));

                    textView_pick_4_evening_tirage_du.setText(pick_4_evening.getJSONObject(0).getString("tirage_du"));
                    textView_pick_4_evening_prochain_tirage.setText(pick_4_evening.getJSONObject(0).getString("prochain_tirage"));


                    // Reads n1 through n6 for this game.
                    JSONArray match_5 = output.getJSONArray("match_5");

                    textView_match_5_n1.setText(match_5.getJSONObject(0).getString("n1"));
                    textView_match_5_n2.setText(match_5.getJSONObject(0).getString("n2"));
                    textView_match_5_n3.setText(match_5.getJSONObject(0).getString("n3"));
                    textView_match_5_n4.setText(match_5.getJSONObject(0).getString("n4"));
                    textView_match_5_n5.setText(match_5.getJSONObject(0).getString("n5"));
                    textView_match_5_n6.setText(match_5.getJSONObject(0).getString("n6"));
                    textView_match_5_tirage_du.setText(match_5.getJSONObject(0).getString("tirage_du"));
                    textView_match_5_prochain_tirage.setText(match_5.getJSONObject(0).getString("prochain_tirage"));


                    // Last game read; reaching the closeDialog call below means all nine arrays
                    // parsed.
                    JSONArray multi_match = output.getJSONArray("multi_match");

                    textView_multi_match_n1.setText(multi_match.getJSONObject(0).getString("n1"));
                    textView_multi_match_n2.setText(multi_match.getJSONObject(0).getString("n2"));
                    textView_multi_match_n3.setText(multi_match.getJSONObject(0).getString("n3"));
                    textView_multi_match_n4.setText(multi_match.getJSONObject(0).getString("n4"));
                    textView_multi_match_n5.setText(multi_match.getJSONObject(0).getString("n5"));
                    textView_multi_match_n6.setText(multi_match.getJSONObject(0).getString("n6"));
                    textView_multi_match_tirage_du.setText(multi_match.getJSONObject(0).getString("tirage_du"));
                    textView_multi_match_prochain_tirage.setText(multi_match.getJSONObject(0).getString("prochain_tirage"));



                    // close loading dialog
                    Message.closeDialog();
                } catch (Exception e) {
                    // The loading dialog is closed before the error dialog opens, so the two never
                    // stack. A parse failure shows the same internet_error text as a network
                    // failure, so the user sees one message for both cases.
                    Message.closeDialog();
                    Message.showErrorDialog(getString(R.string.internet_error), MainActivity.this);
                }


            }
        }, new Response.ErrorListener() {
            // Covers transport failures, HTTP error statuses and replies that do not parse as a
            // JSON array; the success listener never runs in these cases.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the loading dialog that callAPI opened, matching the success and catch
                // paths.
                Message.closeDialog();
                // MainActivity.this is passed because inside this anonymous listener plain this
                // would be the listener, not a Context.
                Message.showErrorDialog(getString(R.string.internet_error), MainActivity.this);
            }
        });

        // A new queue per callAPI call; onCreate is the only caller, so each activity instance has
        // one queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(this);
        // Queuing starts the request at once, because newRequestQueue returns a queue that is
        // already running.
        requestQueue.add(jsonArrayRequest);


    }

    /**
     * Binds each field by id and casts it to TextView; an id missing from the layout leaves its
     * field null, and one that names a different view type throws ClassCastException here. Layout
     * ids spell megamillions without an underscore and use nextdraw for the prochain_tirage
     * fields.
     */
    private void setTextViews() {

        textView_mega_millions_n1 = (TextView) findViewById(R.id.txt_megamillions_n1);
        textView_mega_millions_n2 = (TextView) findViewById(R.id.txt_megamillions_n2);
        textView_mega_millions_n3 = (TextView) findViewById(R.id.txt_megamillions_n3);
        textView_mega_millions_n4 = (TextView) findViewById(R.id.txt_megamillions_n4);
        textView_mega_millions_n5 = (TextView) findViewById(R.id.txt_megamillions_n5);
        textView_mega_millions_n6 = (TextView) findViewById(R.id.txt_megamillions_n6);
        textView_mega_millions_n7 = (TextView) findViewById(R.id.txt_megamillions_n7);
        textView_mega_millions_jackpot = (TextView) findViewById(R.id.txt_megamillions_jackpot);
        textView_mega_millions_tirage_du = (TextView) findViewById(R.id.txt_megamillions_tirage_du);
        textView_mega_millions_prochain_tirage = (TextView) findViewById(R.id.txt_megamillions_nextdraw);

        textView_powerball_n1 = (TextView) findViewById(R.id.txt_powerball_n1);
        textView_powerball_n2 = (TextView) findViewById(R.id.txt_powerball_n2);
        textView_powerball_n3 = (TextView) findViewById(R.id.txt_powerball_n3);
        textView_powerball_n4 = (TextView) findViewById(R.id.txt_powerball_n4);
        textView_powerball_n5 = (TextView) findViewById(R.id.txt_powerball_n5);
        textView_powerball_n6 = (TextView) findViewById(R.id.txt_powerball_n6);
        textView_powerball_n7 = (TextView) findViewById(R.id.txt_powerball_n7);
        textView_powerball_jackpot = (TextView) findViewById(R.id.txt_powerball_jackpot);
        textView_powerball_tirage_du = (TextView) findViewById(R.id.txt_powerball_tirage_du);
        textView_powerball_prochain_tirage = (TextView) findViewById(R.id.txt_powerball_nextdraw);

        textView_cash4life_n1 = (TextView) findViewById(R.id.txt_cash4life_n1);
        textView_cash4life_n2 = (TextView) findViewById(R.id.txt_cash4life_n2);
        textView_cash4life_n3 = (TextView) findViewById(R.id.txt_cash4life_n3);
        textView_cash4life_n4 = (TextView) findViewById(R.id.txt_cash4life_n4);
        textView_cash4life_n5 = (TextView) findViewById(R.id.txt_cash4life_n5);
        textView_cash4life_n6 = (TextView) findViewById(R.id.txt_cash4life_n6);
        textView_cash4life_tirage_du = (TextView) findViewById(R.id.txt_cash4life_tirage_du);
        textView_cash4life_prochain_tirage = (TextView) findViewById(R.id.txt_cash4life_nextdraw);

        textView_match_5_n1 = (TextView) findViewById(R.id.txt_match_5_n1);
        textView_match_5_n2 = (TextView) findViewById(R.id.txt_match_5_n2);
        textView_match_5_n3 = (TextView) findViewById(R.id.txt_match_5_n3);
        textView_match_5_n4 = (TextView) findViewById(R.id.txt_match_5_n4);
        textView_match_5_n5 = (TextView) findViewById(R.id.txt_match_5_n5);
        textView_match_5_n6 = (TextView) findViewById(R.id.txt_match_5_n6);
        textView_match_5_tirage_du = (TextView) findViewById(R.id.txt_match_5_tirage_du);
        textView_match_5_prochain_tirage = (TextView) findViewById(R.id.txt_match_5_nextdraw);

        textView_pick_3_midday_n1 = (TextView) findViewById(R.id.txt_pick_3_midday_n1);
        textView_pick_3_midday_n2 = (TextView) findViewById(R.id.txt_pick_3_midday_n2);
        textView_pick_3_midday_n3 = (TextView) findViewById(R.id.txt_pick_3_midday_n3);
        textView_pick_3_midday_tirage_du = (TextView) findViewById(R.id.txt_pick_3_midday_tirage_du);
        textView_pick_3_midday_prochain_tirage = (TextView) findViewById(R.id.txt_pick_3_midday_nextdraw);

        textView_pick_3_evening_n1 = (TextView) findViewById(R.id.txt_pick_3_evening_n1);
        textView_pick_3_evening_n2 = (TextView) findViewById(R.id.txt_pick_3_evening_n2);
        textView_pick_3_evening_n3 = (TextView) findViewById(R.id.txt_pick_3_evening_n3);
        textView_pick_3_evening_tirage_du = (TextView) findViewById(R.id.txt_pick_3_evening_tirage_du);
        textView_pick_3_evening_prochain_tirage = (TextView) findViewById(R.id.txt_pick_3_evening_nextdraw);

        textView_pick_4_midday_n1 = (TextView) findViewById(R.id.txt_pick_4_midday_n1);
        textView_pick_4_midday_n2 = (TextView) findViewById(R.id.txt_pick_4_midday_n2);
        textView_pick_4_midday_n3 = (TextView) findViewById(R.id.txt_pick_4_midday_n3);
        textView_pick_4_midday_n4 = (TextView) findViewById(R.id.txt_pick_4_midday_n4);
        textView_pick_4_midday_tirage_du = (TextView) findViewById(R.id.txt_pick_4_midday_tirage_du);
        textView_pick_4_midday_prochain_tirage = (TextView) findViewById(R.id.txt_pick_4_midday_nextdraw);

        textView_pick_4_evening_n1 = (TextView) findViewById(R.id.txt_pick_4_evening_n1);
        textView_pick_4_evening_n2 = (TextView) findViewById(R.id.txt_pick_4_evening_n2);
        textView_pick_4_evening_n3 = (TextView) findViewById(R.id.txt_pick_4_evening_n3);
        textView_pick_4_evening_n4 = (TextView) findViewById(R.id.txt_pick_4_evening_n4);
        textView_pick_4_evening_tirage_du = (TextView) findViewById(R.id.txt_pick_4_evening_tirage_du);
        textView_pick_4_evening_prochain_tirage = (TextView) findViewById(R.id.txt_pick_4_evening_nextdraw);

        textView_multi_match_n1 = (TextView) findViewById(R.id.txt_multi_match_n1);
        textView_multi_match_n2 = (TextView) findViewById(R.id.txt_multi_match_n2);
        textView_multi_match_n3 = (TextView) findViewById(R.id.txt_multi_match_n3);
        textView_multi_match_n4 = (TextView) findViewById(R.id.txt_multi_match_n4);
        textView_multi_match_n5 = (TextView) findViewById(R.id.txt_multi_match_n5);
        textView_multi_match_n6 = (TextView) findViewById(R.id.txt_multi_match_n6);
        textView_multi_match_tirage_du = (TextView) findViewById(R.id.txt_multi_match_tirage_du);
        textView_multi_match_prochain_tirage = (TextView) findViewById(R.id.txt_multi_match_nextdraw);


    }

	/**
	 * Builds a new interstitial on each call, so nothing from an earlier ad round is reused. The
	 * ad unit id comes from resources, and callers attach their listener right after this returns.
	 */
	private void requestNewInterstitial() {
        // Replaces any earlier instance; a listener set on the old one no longer fires for the new
        // load.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id must be set before loadAd is called, so it comes first.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        // Marks the emulator as a test device, so emulator runs get test ads while real devices
        // get normal ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        // loadAd returns at once and its callbacks run later on the main thread, after the calling
        // handler has finished and its setAdListener has taken effect.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Opens Mega Millions history. With a connection the counter rises by one: from 2 it becomes 3
     * and the screen opens at once; from 5 it becomes 6, resets to 0, and an ad round starts. The
     * View parameter is never read.
     */
    public void historiquemegamillions(View view) {
      /*   Send to Mega_millionsHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // Offline taps stop here and leave the counter untouched, so they do not bring the
            // next ad closer.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // This counter is shared by all thirteen handlers, so taps on different games add up
            // toward the same sixth tap.
            GlobalVariable.count = GlobalVariable.count +1;

            // Exact equality means only the tap that lands on 6 starts an ad round.
            if (GlobalVariable.count==6) {
                // Reset before the ad loads, so taps made while it loads go through the else
                // branch, open their screens directly and count toward the next round.
                GlobalVariable.count=0;

                // Must run before setAdListener so the listener attaches to the new instance, not
                // to the previous one or to null on the first round.
                requestNewInterstitial();

                // In this branch, navigation is left to the ad callbacks. The target screen opens
                // when the ad is closed or fails to load, not when the click happens.
                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        // Checked again even though onAdLoaded has fired; if it reports false, the
                        // screen opens anyway so the tap is not lost.
                        if (mInterstitialAd.isLoaded()) {
                            // After show, the screen opens from onAdClosed, once the user
                            // dismisses the ad.
                            mInterstitialAd.show();
                        } else {
                            // Fallback when the ad reports loaded but cannot be shown.
                            startActivity(new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // The only route to the screen once an ad has been shown.
                        startActivity(new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // With no ad to show, the target screen opens at once.
                        startActivity(new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class));
                    }
                });
            } else{
                // Taps one to five of each round take this branch and open the screen with no ad.
                startActivity(new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class));
            }
        }

    }


    /**
     * Same gate as the history handlers, but the destination is Mega_millionsPrizeActivity.
     * Because the counter is shared, three Mega Millions history taps followed by three prize taps
     * make this the sixth tap, so the ad round starts here.
     */
    public void prizemegamillions(View view) {
      /*   Send to Mega_millionsPrizeActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // The warning text comes from the internet_checking resource; the counter and the ad
            // are not touched.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // Increments the same field the history handlers use; nothing here keeps a separate
            // count for prize screens.
            GlobalVariable.count = GlobalVariable.count +1;

            // From 5 to 6 this branch runs; from any other value the else branch opens the screen
            // at once.
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // Each ad round creates its own InterstitialAd, so this listener never sees
                // callbacks from a round started by another handler.
                requestNewInterstitial();

                // All three callbacks lead to the prize screen; none of them ends the tap without
                // navigating.
                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        // Same isLoaded guard as the other handlers, so a load that ends with no
                        // showable ad still opens the prize screen.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Mega_millionsPrizeActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Opens the prize screen after the ad is dismissed, so the ad always
                        // appears before the screen in this round.
                        startActivity(new Intent(MainActivity.this, Mega_millionsPrizeActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The errorCode is not read: no fill, a network error or any other load
                        // failure all open the screen the same way.
                        startActivity(new Intent(MainActivity.this, Mega_millionsPrizeActivity.class));
                    }
                });
            } else{
                // Direct navigation for taps that do not land on 6.
                startActivity(new Intent(MainActivity.this, Mega_millionsPrizeActivity.class));
            }
        }
    }


    /**
     * Opens Powerball history behind the shared connectivity and ad-count gate. If the counter was
     * 4 before two taps here, the first opens the screen directly and the second starts an ad
     * round.
     */
    public void historiquepowerball(View view) {
      /*   Send to Power_ballHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // Offline, no intent is created, so the history screen never opens without a
            // connection.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // A shared increment; a Powerball tap counts the same as a tap on any other game.
            GlobalVariable.count = GlobalVariable.count +1;

            if (GlobalVariable.count==6) {
                // Zeroed here, so the next five taps on any game open their screens directly.
                GlobalVariable.count=0;

                // Starts the asynchronous load; the listener set next is in place before any
                // callback runs.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        // Shows the ad only when it reports loaded; otherwise the history screen
                        // opens at once.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Power_ballHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Fires when the user dismisses the ad and only then starts the history
                        // screen.
                        startActivity(new Intent(MainActivity.this, Power_ballHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed load still leads to the history screen, so the tap is never
                        // dropped.
                        startActivity(new Intent(MainActivity.this, Power_ballHistoriqueActivity.class));
                    }
                });
            } else{
                // The common path: no ad and no delay.
                startActivity(new Intent(MainActivity.this, Power_ballHistoriqueActivity.class));
            }
        }

    }


    /**
     * Opens Powerball prize tables with the same connectivity and counter gate as every other
     * handler.
     */
    public void prizepowerball(View view) {
      /*   Send to Power_ballPrizeActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // The warning dialog takes this activity as its Context, since this method is not
            // inside an anonymous class.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // The counter is read and written only on the main thread here, since click handlers
            // run there.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                // Resetting before loading means a slow or failed ad load never blocks the next
                // round's count.
                GlobalVariable.count=0;

                // Replaces mInterstitialAd, so an instance left from an earlier round is no longer
                // referenced here.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // Showing covers this activity; the prize screen waits for onAdClosed.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Power_ballPrizeActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Dismissal leads straight to the prize screen.
                        startActivity(new Intent(MainActivity.this, Power_ballPrizeActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The load failure is not reported to the user; navigation goes ahead as
                        // if no ad were due.
                        startActivity(new Intent(MainActivity.this, Power_ballPrizeActivity.class));
                    }
                });
            } else{
                // Reached on every tap except the one that lands on 6.
                startActivity(new Intent(MainActivity.this, Power_ballPrizeActivity.class));
            }
        }
    }


    /**
     * Opens Cash4Life history; as in every handler, only a connected tap changes the counter or
     * opens a screen.
     */
    public void historiquecash4life(View view) {
      /*   Send to Cash_4_lifeHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // Returns without navigating, so the user stays on the results board.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // If the counter was 5, this tap makes it 6 and takes the ad branch below.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // The ad unit and test-device setup come from requestNewInterstitial, so every
                // handler's ad is requested the same way.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // After show, the flow continues only through onAdClosed.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Cash_4_lifeHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // The Cash4Life history screen opens once the ad is gone.
                        startActivity(new Intent(MainActivity.this, Cash_4_lifeHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed ad load opens the same screen as a successful round does.
                        startActivity(new Intent(MainActivity.this, Cash_4_lifeHistoriqueActivity.class));
                    }
                });
            } else{
                // Direct open when no ad is due.
                startActivity(new Intent(MainActivity.this, Cash_4_lifeHistoriqueActivity.class));
            }
        }

    }


    /**
     * Opens Cash4Life prize tables behind the shared gate; one of the four prize handlers,
     * alongside nine history handlers.
     */
    public void prizecash4life(View view) {
      /*   Send to Cash_4_lifePrizeActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // The counter stays as it was, so the round of six resumes once the connection
            // returns.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // The count carries over from earlier taps on any handler, not just this one.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // The load starts here, and the listener below decides when the prize screen
                // opens.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // The screen is deferred until the ad is dismissed.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Cash_4_lifePrizeActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Only starts the prize screen; the counter was already reset when the
                        // round began.
                        startActivity(new Intent(MainActivity.this, Cash_4_lifePrizeActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Ad failure falls through to normal navigation.
                        startActivity(new Intent(MainActivity.this, Cash_4_lifePrizeActivity.class));
                    }
                });
            } else{
                // Five of every six connected taps end here or in a matching else branch of
                // another handler.
                startActivity(new Intent(MainActivity.this, Cash_4_lifePrizeActivity.class));
            }
        }
    }


    /**
     * Opens Multi Match history; like the others, it checks the connection on each tap rather than
     * relying on the earlier API result.
     */
    public void historiquemulti_match(View view) {
      /*   Send to Multi_matchHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // The warning comes from the connectivity check alone; a failed results request does
            // not block navigation.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // The Multi Match tap joins the same shared count.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // A fresh InterstitialAd per round, so its listener is set only once, just below.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // When the ad shows, this activity stays in place and the history
                            // screen opens only after dismissal.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Multi_matchHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Closing the ad starts the history screen.
                        startActivity(new Intent(MainActivity.this, Multi_matchHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // With no ad to show, the history screen opens at once.
                        startActivity(new Intent(MainActivity.this, Multi_matchHistoriqueActivity.class));
                    }
                });
            } else{
                // No ad is due, so the history screen opens immediately.
                startActivity(new Intent(MainActivity.this, Multi_matchHistoriqueActivity.class));
            }
        }

    }


    /**
     * Opens Multi Match prize tables; the last of the four prize handlers, with the same counter
     * and ad flow.
     */
    public void prizemulti_match(View view) {
      /*   Send to Multi_matchPrizeActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // Nothing is queued for later, so the user has to tap again once connected.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // Shared increment; with the counter at 5, this tap triggers the ad round.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // Builds and loads the interstitial before the listener is attached.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // Shows the ad, and the prize screen waits for onAdClosed.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Multi_matchPrizeActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Navigation resumes when the ad closes.
                        startActivity(new Intent(MainActivity.this, Multi_matchPrizeActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failure to load sends the user straight to the prize screen.
                        startActivity(new Intent(MainActivity.this, Multi_matchPrizeActivity.class));
                    }
                });
            } else{
                // Reached whenever the count after incrementing is not 6.
                startActivity(new Intent(MainActivity.this, Multi_matchPrizeActivity.class));
            }
        }
    }



    /**
     * Opens Match 5 history through the same gate; Match 5 has no prize handler here, so this is
     * its only navigation.
     */
    public void historiquematch5(View view) {
      /*   Send to Match5HistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // The tap is dropped after the warning; the counter stays the same.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // Adds one to the count shared across all games.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // A round started here replaces any interstitial left from an earlier round.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // Shows only if the ad is ready; otherwise the history screen opens at
                            // once.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Match5HistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // History opens after the ad is dismissed.
                        startActivity(new Intent(MainActivity.this, Match5HistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load failure leads to the history screen, as it does in every handler.
                        startActivity(new Intent(MainActivity.this, Match5HistoriqueActivity.class));
                    }
                });
            } else{
                // The no-ad path.
                startActivity(new Intent(MainActivity.this, Match5HistoriqueActivity.class));
            }
        }
    }


    /**
     * Opens Pick 3 midday history; the midday and evening Pick games each have their own handler
     * and history screen.
     */
    public void historiquepick_3_midday(View view) {
      /*   Send to Pick_3_middayHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // Without a connection, no screen opens and no ad is requested.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // Midday Pick 3 taps count toward the same sixth tap as every other game.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // Starts the ad round for this tap only.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // The history screen waits for the ad to close.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Pick_3_middayHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Opens the midday history once the ad is dismissed.
                        startActivity(new Intent(MainActivity.this, Pick_3_middayHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // An ad failure does not stop the midday history from opening.
                        startActivity(new Intent(MainActivity.this, Pick_3_middayHistoriqueActivity.class));
                    }
                });
            } else{
                // Most taps open the midday history here at once.
                startActivity(new Intent(MainActivity.this, Pick_3_middayHistoriqueActivity.class));
            }
        }
    }



    /**
     * Opens Pick 3 evening history behind the shared gate.
     */
    public void historiquepick_3_evening(View view) {
      /*   Send to Pick_3_eveningHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // The same warning text is used for every game.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // Evening taps add to the shared count like all the others.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // A new ad instance is created for this round.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // Deferred navigation: the evening history opens after onAdClosed.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Evening history opens after the ad.
                        startActivity(new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load failure still opens the evening history.
                        startActivity(new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class));
                    }
                });
            } else{
                // Direct open when the count is not 6.
                startActivity(new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class));
            }
        }
    }



    /**
     * Opens Pick 4 midday history through the same connectivity and ad gate.
     */
    public void historiquepick_4_midday(View view) {
      /*   Send to Pick_4_middayHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // Stops here when offline, before the counter is touched.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // The shared count rises by one for this connected tap.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // The load is asynchronous; this method returns before any ad callback runs.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // Shows the ad, and the screen follows in onAdClosed.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Opens the Pick 4 midday history after the ad.
                        startActivity(new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Opens the screen without an ad when the load fails.
                        startActivity(new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class));
                    }
                });
            } else{
                // Immediate navigation for taps that do not land on 6.
                startActivity(new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class));
            }
        }
    }


    /**
     * Opens Pick 4 evening history, the last of the thirteen handlers, all of which share this
     * connectivity check and counter logic.
     */
    public void historiquepick_4_evening(View view) {
      /*   Send to Pick_4_eveningHistoriqueActivity   */
        if(!internetCheking.isInternetAvailable()) {
            // Offline taps show the warning and go no further.
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        }
        else {
            // The last handler that feeds the shared counter.
            GlobalVariable.count = GlobalVariable.count +1;
            if (GlobalVariable.count==6) {
                GlobalVariable.count=0;

                // Starts a new interstitial load for this round.
                requestNewInterstitial();

                mInterstitialAd.setAdListener(new AdListener() {
                    //loading ad
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // On a ready ad, shows it and defers navigation until it closes.
                            mInterstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class));
                        }
                    }

                    //closing ad
                    @Override
                    public void onAdClosed() {
                        // Evening Pick 4 history opens once the ad is closed.
                        startActivity(new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class));
                    }

                    //failing to load ad
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failed loads fall back to opening the screen directly.
                        startActivity(new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class));
                    }
                });
            } else{
                // The everyday path, with no ad between the tap and the screen.
                startActivity(new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class));
            }
        }
    }
}
