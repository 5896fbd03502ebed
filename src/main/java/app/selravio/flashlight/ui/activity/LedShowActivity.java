/*
 * Displays text from the launching intent on a LedColorView in a chosen color, and holds an
 * interstitial ad for when the user leaves. initViews reads the "LED_TEXT" and "LED_TEXT_COLOR"
 * extras, and initData creates the interstitial and starts loading it. onBackPressed shows the ad
 * if it has loaded, and otherwise goes back as usual.
 */
package app.selravio.flashlight.ui.activity;

import android.content.Intent;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;
import app.selravio.flashlight.base.ThemeColors;
import app.selravio.flashlight.ui.view.LedColorView;

import butterknife.BindView;

import com.b.ads.AdEventListener;
import com.b.ads.AdInterstitial;
import com.b.ads.AdProvider;

public class LedShowActivity extends IBaseActivity{
    @BindView(R.id.led_show) LedColorView ledColorView;
    AdInterstitial interstitialAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledshow;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        String content = intent.getStringExtra("LED_TEXT");
        // With no color extra the text falls back to ThemeColors.COLOR_YELLOW, and with no text
        // extra the content passed on is null.
        int color = intent.getIntExtra("LED_TEXT_COLOR",ThemeColors.COLOR_YELLOW);
        ledColorView.setLEDContent(content);
        ledColorView.setLEDTextColor(color);
    }

    @Override
    protected void initData() {
        interstitialAd = AdProvider.forName(AdProvider.admobKey).createInterstitial(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.load();
    }

    @Override
    public void onBackPressed() {
        // If initData has not run yet, or the ad has not finished loading, control falls through
        // to the default back handling.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Only onAdClosed acts here: closing the shown ad finishes the activity, while load
            // and failure events do nothing.
            interstitialAd.setListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailed() {
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
