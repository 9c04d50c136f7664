/*
 * Runs the Cocos2d-x game activity and adds ads over it. onCreate registers this instance as
 * JniMethods.self, opens the iklan activity, lays a banner over the game view, prepares an
 * interstitial, then reads saved currency values from a properties file. The banner, its request
 * and the interstitial sit in static fields so the static show, hide and display methods that
 * JniMethods posts to the UI thread can reach them. Those methods dereference the statics, so
 * onCreate must have run first. setResultsText writes back to the same file loadProperties reads.
 */
package com.ralrora.gokutimatepertempuranmoba;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("NewApi")
public class AppActivity extends Cocos2dxActivity {

    /**
     * Static so the static ad methods can reach it; each onCreate replaces it with a new banner
     * bound to that activity.
     */
    static AdView adView;
    LinearLayout adLinearLayout;
    static AdRequest adRequest;
    /**
     * Reloaded after every close and every show, so the next display call can find a loaded ad.
     */
    static InterstitialAd mInterstitialAd;
    static boolean alreadyShowedOnce = false;

    Properties properties;
    String vc_name = "credits";
    int total_amount;
    String displayText = "";
    Handler button_text_handler;
    Runnable button_text_runnable;

    int counter = 10;
    String doneRemoving="";
    boolean earnedPoints = false;
    /**
     * An instance field that starts true, so each newly created activity, including a recreated
     * one, launches iklan again.
     */
    public boolean needads = true;

    static final String APP_ID = "1";
    static final String ZONE_ID = "1";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any call from the native side, because every JniMethods entry point
        // acts through self.
        JniMethods.self = this;
        if(needads){
            startActivity(new Intent(this, iklan.class));
            needads=false;
        }
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID");

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }
        });

        // Layout Params
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Assigns the inherited mFrameLayout a new full-screen layer that will hold the banner.
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(params);

        // Kept static so showAdNow can reuse this request when it reloads the banner.
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        RelativeLayout r = new RelativeLayout(this);
        mFrameLayout.addView(r);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        r.addView(adView, params1);
        adView.loadAd(adRequest);
        adView.setBackgroundColor(Color.TRANSPARENT);
        // addContentView stacks this layer over the existing game view instead of replacing it.
        addContentView(mFrameLayout, params);


        // InterstitialAd
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        requestNewInterstitial();

        loadProperties();
    }

    /**
     * Builds a fresh request each time; loading is asynchronous, so isLoaded stays false until it
     * completes.
     */
    private static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * When no ad is loaded yet, nothing is shown and no new load starts; the load already pending
     * is relied on.
     */
    public static void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            requestNewInterstitial();
        }
    }

    /**
     * Same body as displayInterstitial; this is the one the JniMethods bridge calls.
     */
    public static void displayInterstitial2() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            requestNewInterstitial();
        }
    }

    public static void showAdNow() {
        // This reloads the hidden banner with the stored request.
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
    }
    /**
     * GONE also takes the banner out of the layout; showAdNow reverses this.
     */
    public static void hideAdNow() {
        adView.setVisibility(View.GONE);
    }

    public static boolean adsRemoved = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * total_amount is saved as decimal text, so 25 becomes "25", which loadProperties parses back
     * with Integer.parseInt.
     */
    public void setResultsText() {
        properties.setProperty("vc_name", vc_name);
        properties.setProperty("total_amount", total_amount+"");
        // MODE_PRIVATE replaces the file on each save. Any failure is swallowed and nothing is saved.
        try (OutputStream out = openFileOutput( "vc_info.properties", Context.MODE_PRIVATE)) {
            properties.store( out, "vc info" );
        } catch ( Exception e ) {
        }
    }

    /**
     * A missing file on first run or a non-numeric total_amount (NumberFormatException) sends
     * control to the catch, which resets the fields to "credits" and 0. doneRemoving gets the same
     * text on both paths.
     */
    void loadProperties() {
        properties = new Properties();
        try (InputStream in = openFileInput("vc_info.properties")) {
            properties.load(in);
            vc_name = properties.getProperty("vc_name", "credits");
            total_amount = Integer.parseInt(properties.getProperty("total_amount", "0"));
            doneRemoving = "Banners Removed, Cheers!!";
        } catch (Exception e) {
            vc_name = "credits";
            total_amount = 0;
            doneRemoving = "Banners Removed, Cheers!!";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
