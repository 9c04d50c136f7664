/*
 * Stand-in for the ad service's full-screen ad (the ad service is not rebuilt here): a load
 * makes it ready, and a show, logged under the tag "Ads", is dismissed at once, as nobody
 * watches it here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        Log.i("Ads", "interstitial loaded: " + adUnitId);
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows even when not loaded; the real ad then shows nothing.
     */
    public void show() {
        loaded = false;
        Log.i("Ads", "interstitial shown: " + adUnitId);
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
