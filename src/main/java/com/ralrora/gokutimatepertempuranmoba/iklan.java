/*
 * Shows one full-screen ad and then ends itself: onCreate builds an InterstitialAd whose listener
 * shows the ad once it has loaded and finishes the activity when the ad is dismissed, then
 * requests the ad with the emulator named as a test device.
 */
package com.ralrora.gokutimatepertempuranmoba;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class iklan extends Activity {

    InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
        // The listener must be in place before loadAd below, because InterstitialAd.loadAd calls
        // onAdLoaded straight away, so a listener set later would never see the load.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
            @Override
            public void onAdClosed() {
                // Closing the ad brings the game back.
                finish();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
    }
}
