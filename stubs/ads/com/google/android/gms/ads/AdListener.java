/*
 * Stand-in for the ad SDK's AdListener (the real SDK is not served here): the callbacks the app
 * overrides, called by the InterstitialAd stand-in.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
