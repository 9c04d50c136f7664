package com.ralrora.gokutimatepertempuranmoba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startOpensIklanWhichShowsAnInterstitialAndFinishes() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent opened = shadowOf(game).getNextStartedActivity();
        ResolveInfo resolved = game.getPackageManager().resolveActivity(opened, 0);
        assertEquals(iklan.class.getName(), resolved.activityInfo.name);

        iklan ad = Robolectric.buildActivity(iklan.class, opened).setup().get();
        assertTrue(ad.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("interstitial shown")));
    }
}
