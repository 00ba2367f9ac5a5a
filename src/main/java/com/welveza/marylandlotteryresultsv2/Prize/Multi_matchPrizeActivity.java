/*
 * Sets the Multi-Match chart string into txt_prize of the shared activity_prize layout, loads a
 * banner ad, and closes the screen on the up arrow that it enables here.
 */
package com.welveza.marylandlotteryresultsv2.Prize;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.welveza.marylandlotteryresultsv2.R;

/**
 * Shows the Multi-Match prize chart, what each match wins, with a banner ad below.
 */
public class Multi_matchPrizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        setTitle("Multi-Match - Prizes");
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.txt_prize)).setText(R.string.prize_multi_match);

        // The SDK is initialised with the app id from resources before the banner in the layout is
        // asked to load.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close this screen.
                this.finish();
                // True reports the press handled, so nothing else acts on it.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
