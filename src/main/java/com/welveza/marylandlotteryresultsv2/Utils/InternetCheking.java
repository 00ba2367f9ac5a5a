/*
 * Wraps a Context so each call asks ConnectivityManager afresh for the active network; nothing is
 * cached between calls.
 */
package com.welveza.marylandlotteryresultsv2.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network before a screen that needs the results
 * server is opened.
 */
public class InternetCheking {
    private Context context;

    public InternetCheking(Context context) {
        this.context = context;
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network (null) counts as offline, as does one that exists but is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
