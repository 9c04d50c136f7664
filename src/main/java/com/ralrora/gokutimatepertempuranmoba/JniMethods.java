/*
 * Static entry points for the Cocos2d-x native side, each returning an int status. All of them
 * work through self, the activity stored by AppActivity.onCreate, so none may run before it. Ad
 * and renderer work is posted with runOnUiThread, and the method returns before that work runs.
 * The share and store methods start activities directly on the calling thread.
 */
package com.ralrora.gokutimatepertempuranmoba;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class JniMethods  {
    public static Activity self;

    static int i = 0;

    static final String APP_ID = "1";
    static final String ZONE_ID = "1";

    /**
     * Turns on the drawing cache of the game's GL surface and returns the cached bitmap; the cache
     * stays enabled afterwards.
     */
    public static Bitmap viewToBitmap()
    {

        View view = Cocos2dxActivity.mGLSurfaceView;
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();

    }

    /**
     * The argument is ignored and 1 is returned at once; clearing Cocos2dxRenderer.receiver
     * happens later on the UI thread.
     */
    public static int getCurrentScreen(int currentScreen)
    {
        self.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Cocos2dxRenderer.receiver = false;
                    Log.d("Test", "Saving Now. ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return 1;
    }

    //RewardedVideos
    public static boolean adVideoSeen= false;
    public static boolean doneLoadingVideo = false;
    /**
     * A one-shot check that ignores its argument: a true flag returns 1 and resets to false, so a
     * second call returns 0 until the flag is set again.
     */
    public static int checkFinishedVideo(String text) {

        if(adVideoSeen) {
            System.out.println("adVideoSeen = true\n");
            adVideoSeen = false;
            return 1;
        } else {
            System.out.println("adVideoSeen = false\n");
            return 0;
        }
    }

    /**
     * Opens a chooser titled "Gokutimate" for plain-text sharing and returns 1.
     */
    public static int share(String text)
    {
        Intent sharingIntent=new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        self.startActivity(Intent.createChooser(sharingIntent, "Gokutimate"));
        return 1;
    }

    public static int fundNow(String text)
    {
        try {
            // Without an app for market: links nothing opens; the exception is swallowed.
            self.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exforgotten.gokutimatepertempuranmoba")));
        } catch (ActivityNotFoundException anfe) {

        }
        return 1;
    }

    /**
     * Tries the market: scheme first, then the store web page. The fallback's startActivity is
     * outside the try, so its exceptions reach the caller.
     */
    public static int rateNow(String text)
    {
        try {
            self.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exforgotten.gokutimatepertempuranmoba")));

        } catch (ActivityNotFoundException anfe) {
            self.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.exforgotten.gokutimatepertempuranmoba")));
        }
        return 1;
    }

    /**
     * url is a package id appended to the address, so "com.example.app" opens
     * details?id=com.example.app.
     */
    public static int openListingsURL(String url)
    {
        try {
            self.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+url)));

        } catch (ActivityNotFoundException anfe) {

            self.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+url)));
        }
        return 1;
    }

    /**
     * Returns 1 before the UI thread runs the display, which shows nothing if the interstitial has
     * not loaded.
     */
    public static int displayInterAds(String a) {
        self.runOnUiThread(new Runnable() {
            public void run() {
                AppActivity.displayInterstitial2();
            }
        });
        return 1;
    }

    /**
     * Exceptions from hiding, such as a null adView before onCreate, are printed and not passed
     * on.
     */
    public static int hideAd(String a)
    {
        self.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AppActivity.hideAdNow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return 1;
    }

    /**
     * Also clears Cocos2dxRenderer.receiver before reloading and showing the banner with the
     * stored request.
     */
    public static int showAd(String a)
    {
        self.runOnUiThread(new Runnable() {
            public void run() {
                Cocos2dxRenderer.receiver=false;
                AppActivity.showAdNow();
            }
        });

        return 1;
    }

    /**
     * adType is ignored. When doneLoadingVideo is true this posts an empty runnable and returns 1.
     * Otherwise it posts the interstitial display and returns 0.
     */
    public static int playVideo(String adType) {
            try
            {
                if(doneLoadingVideo) {
                    self.runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                    System.out.println("\n\n\nLoading Video Completed\n");
                    return 1;
                } else {
                    self.runOnUiThread(new Runnable() {
                        public void run() {
                            AppActivity.displayInterstitial2();
                        }
                    });
                    System.out.println("\n\n\nLoading Video not Completed\n");
                    return 0;
                }
            }
            catch (Exception e) { e.printStackTrace(); }
        // Reached only when an exception was caught above, for example self being null.
        return 0;
    }
}
