/*
 * Builds the settings screen: a toolbar with a title, a SettingFragment placed in
 * R.id.content_fragment, and a banner added to the ad frame. The fragment goes through the
 * platform fragment manager, not the support one.
 */
package app.selravio.flashlight.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;
import app.selravio.flashlight.ui.fragment.SettingFragment;

import butterknife.BindView;

import com.b.ads.AdProvider;

/**
 * 设置界面的 Activity
 *
 */
public class SettingActivity extends IBaseActivity {
    @BindView(R.id.view_toolbar) Toolbar view_toolbar;
    @BindView(R.id.layout_admob) FrameLayout admobLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        // The toolbar title comes from the R.string.action_settings resource.
        setupToolbar(view_toolbar, getResources().getString(R.string.action_settings));
        // A new SettingFragment replaces any one restored into R.id.content_fragment each time
        // initViews runs.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.content_fragment, new SettingFragment())
                .commit();
    }

    @Override
    protected void initData() {
        View adView = AdProvider.forName(AdProvider.admobKey).createBanner(this,
                "YOUR_BANNER_AD_UNIT_ID");
        // The banner becomes a child of admobLayout, and the frame is only made visible after the
        // banner has been added.
        admobLayout.addView(adView);
        admobLayout.setVisibility(View.VISIBLE);
    }
}
