/*
 * Robolectric tests of the static JniMethods calls that native game code makes, each run after
 * start has set up AppActivity: sharing text, opening store pages, drawing the game view to a
 * bitmap, clearing the renderer flag, and rewarded video with its interstitial fallback. Each
 * activity a call starts is read back from the activity's shadow in the order it was started.
 */
package com.ralrora.gokutimatepertempuranmoba;

import static com.ralrora.gokutimatepertempuranmoba.AppActivityTest.logged;
import static com.ralrora.gokutimatepertempuranmoba.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JniMethodsTest {

    @Test
    public void shareOpensAChooserForAPlainTextSend() {
        AppActivity game = start();
        assertEquals(1, JniMethods.share("Hello"));
        Intent chooser = shadowOf(game).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the type and text are
        // checked on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND + " text/plain Hello", send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storePagesOpenTheMarketOrElseTheWebPage() {
        AppActivity game = start();
        // rateNow and fundNow both open this game's own listing, while openListingsURL takes the
        // package name to show as its text.
        JniMethods.rateNow("");
        assertEquals("market://details?id=com.exforgotten.gokutimatepertempuranmoba", shadowOf(game).getNextStartedActivity().getDataString());
        JniMethods.fundNow("");
        assertEquals("market://details?id=com.exforgotten.gokutimatepertempuranmoba", shadowOf(game).getNextStartedActivity().getDataString());
        JniMethods.openListingsURL("com.other.game");
        assertEquals("market://details?id=com.other.game", shadowOf(game).getNextStartedActivity().getDataString());

        // From here only web links have an app.
        shadowOf(game.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // startActivity matches implicit intents only against filters that include
        // CATEGORY_DEFAULT, so without it the http link would find no app either.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(browser, web);
        JniMethods.rateNow("");
        assertEquals("http://play.google.com/store/apps/details?id=com.exforgotten.gokutimatepertempuranmoba", shadowOf(game).getNextStartedActivity().getDataString());
        // fundNow still reports 1 when it has to take the web fallback.
        assertEquals(1, JniMethods.fundNow(""));
    }

    @Test
    public void viewToBitmapDrawsTheGameViewAtItsSize() {
        start();
        Bitmap bitmap = JniMethods.viewToBitmap();
        // Confirms that layout gave the view a real size, so the comparisons below check more than
        // two zeros.
        assertTrue(Cocos2dxActivity.mGLSurfaceView.getWidth() > 0);
        assertEquals(Cocos2dxActivity.mGLSurfaceView.getWidth(), bitmap.getWidth());
        assertEquals(Cocos2dxActivity.mGLSurfaceView.getHeight(), bitmap.getHeight());
    }

    @Test
    public void getCurrentScreenClearsTheReceiverFlag() {
        start();
        Cocos2dxRenderer.receiver = true;
        // For argument 2 the call answers 1 and, as a side effect, sets the renderer flag to
        // false.
        assertEquals(1, JniMethods.getCurrentScreen(2));
        assertFalse(Cocos2dxRenderer.receiver);
    }

    @Test
    public void rewardedVideoFallsBackToAnInterstitialAndReportsASeenVideoOnce() {
        start();
        ShadowLog.clear();
        // With no rewarded video loaded, playVideo answers 0 and shows the interstitial instead;
        // once the flag is true it answers 1.
        JniMethods.doneLoadingVideo = false;
        assertEquals(0, JniMethods.playVideo("video"));
        assertTrue(logged("interstitial shown"));
        JniMethods.doneLoadingVideo = true;
        assertEquals(1, JniMethods.playVideo("video"));

        JniMethods.adVideoSeen = true;
        // A seen video is reported as 1 only once and as 0 after that, so checkFinishedVideo must
        // reset adVideoSeen when it reads it.
        assertEquals(1, JniMethods.checkFinishedVideo(""));
        assertEquals(0, JniMethods.checkFinishedVideo(""));
    }
}
