/*
 * Robolectric tests of the game activity's launch, its saved credits and its banner and
 * interstitial ads, driven the way native code drives them through JniMethods. The helpers start
 * and logged are also used by JniMethodsTest: start runs AppActivity through Robolectric's full
 * setup, and logged searches the lines logged under the tag "Ads", where the ad classes record
 * each banner load and each interstitial show.
 */
package com.ralrora.gokutimatepertempuranmoba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.OutputStream;
import java.util.Properties;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Matches by prefix because each message ends with the ad unit id; tests call ShadowLog.clear
     * first so lines logged by an earlier start don't count.
     */
    static boolean logged(String prefix) {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    @Test
    public void startLoadsTheAdsAndOpensIklanWhichShowsAnInterstitialAndFinishes() {
        AppActivity game = start();
        assertSame(game, JniMethods.self);
        assertTrue(logged("banner loaded") && AppActivity.mInterstitialAd.isLoaded());
        // Resolving the started intent through the package manager checks that it lands on iklan,
        // whether the intent names the class directly or not.
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(iklan.class.getName(), game.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        ShadowLog.clear();
        // Within setup, iklan's load shows the ad, and InterstitialAd.show calls onAdClosed at
        // once, so the activity is already finishing when setup returns.
        iklan ad = Robolectric.buildActivity(iklan.class, opened).setup().get();
        assertTrue(logged("interstitial shown") && ad.isFinishing());
    }

    @Test
    public void savedCreditsAreReadAtStartAndWrittenBack() throws Exception {
        // Written before start so that AppActivity finds the file when it is created.
        save("gems", "42");
        AppActivity game = start();
        assertEquals("gems 42", game.vc_name + " " + game.total_amount);
        game.vc_name = "coins";
        game.total_amount = 7;
        game.setResultsText();
        // A second launch reads back what setResultsText wrote, so that call must save both the
        // name and the amount.
        game = start();
        assertEquals("coins 7", game.vc_name + " " + game.total_amount);

        // An amount that isn't a number resets the name as well, giving "credits 0" rather than
        // "gems 0".
        save("gems", "lots");
        game = start();
        assertEquals("credits 0", game.vc_name + " " + game.total_amount);
    }

    private static void save(String name, String amount) throws Exception {
        Properties properties = new Properties();
        properties.setProperty("vc_name", name);
        properties.setProperty("total_amount", amount);
        // Mode 0 is Context.MODE_PRIVATE, which overwrites any file left by an earlier write.
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("vc_info.properties", 0)) {
            properties.store(out, null);
        }
    }

    @Test
    public void bannerHidesAndComesBackWithAFreshLoad() {
        start();
        JniMethods.hideAd("");
        assertEquals(View.GONE, AppActivity.adView.getVisibility());
        ShadowLog.clear();
        // Set beforehand so the check below shows that showAd clears it.
        Cocos2dxRenderer.receiver = true;
        JniMethods.showAd("");
        assertEquals(View.VISIBLE, AppActivity.adView.getVisibility());
        assertTrue(logged("banner loaded") && !Cocos2dxRenderer.receiver);
    }

    @Test
    public void displayInterAdsShowsTheInterstitialAndLoadsTheNext() {
        start();
        ShadowLog.clear();
        JniMethods.displayInterAds("");
        assertTrue(logged("interstitial shown") && AppActivity.mInterstitialAd.isLoaded());
    }
}
