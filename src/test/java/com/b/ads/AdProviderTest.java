/*
 * Checks that each of four screens shows a banner and that AdProvider.forName picks a provider by
 * name, giving AdMob for unknown names. The banner check launches every activity with an empty
 * Intent, finds its R.id.layout_admob container and requires it to be visible with an AdView as
 * its first child.
 */
package com.b.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.b.ads.admob.AdMobProvider;
import com.b.ads.facebook.FacebookProvider;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import app.selravio.flashlight.AppTestBase;
import app.selravio.flashlight.R;
import app.selravio.flashlight.ui.activity.FlashLightActivity;
import app.selravio.flashlight.ui.activity.LedScrollerActivity;
import app.selravio.flashlight.ui.activity.ScreenStyleActivity;
import app.selravio.flashlight.ui.activity.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdProviderTest extends AppTestBase {

    @Test
    public void screensShowBanner() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(FlashLightActivity.class,
                SettingActivity.class, LedScrollerActivity.class, ScreenStyleActivity.class)) {
            FrameLayout layout = launch(type, new Intent()).findViewById(R.id.layout_admob);
            assertEquals(View.VISIBLE, layout.getVisibility());
            assertTrue(layout.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void forNameFallsBackToAdMob() {
        assertTrue(AdProvider.forName("admob") instanceof AdMobProvider);
        // Any unrecognised name, here "other", is expected to give AdMob rather than null or an
        // exception.
        assertTrue(AdProvider.forName("other") instanceof AdMobProvider);
        AdProvider facebook = AdProvider.forName("facebook");
        assertTrue(facebook instanceof FacebookProvider);
        // The Facebook provider is expected to return null for both ad kinds, so its callers have
        // to cope with getting no ad.
        assertNull(facebook.createBanner(app, "x"));
        assertNull(facebook.createInterstitial(app, "x"));
    }
}
