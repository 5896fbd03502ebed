/*
 * Lets the user page through screen-light styles. A ViewPager holds one ScreenStyleFragment per
 * entry in tabIcons, and a TabLayout linked to it shows each tab as an inflated icon view whose
 * selected state follows the tab. initData adds a banner from AdProvider to the ad frame and makes
 * the frame visible.
 */
package app.selravio.flashlight.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;
import app.selravio.flashlight.ui.adapter.ScreenAdapter;

import butterknife.BindView;

import com.b.ads.AdProvider;

public class ScreenStyleActivity extends IBaseActivity {
    @BindView(R.id.tablayout) TabLayout tablayout;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.layout_admob) FrameLayout admobLayout;


    /**
     * The array order fixes the page order: the adapter gets tabIcons.length (5) as its page
     * count, and tab i shows tabIcons[i].
     */
    private int[] tabIcons = {
            R.drawable.tab_bwg_state,
            R.drawable.tab_neon_state,
            R.drawable.tab_exposure_state,
            R.drawable.tab_rainbow_state,
            R.drawable.tab_fire_state
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_screenstyle;
    }

    @Override
    protected void initViews() {
        viewpager.setAdapter(new ScreenAdapter(getSupportFragmentManager(),tabIcons.length));
        // setupWithViewPager builds the tabs from the adapter, so the custom tab views can only be
        // set after this call.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        //始化tab的Icon
        for (int i = 0; i < tabIcons.length; i++) {
            // getTabAt(i) has a tab for every i below 5 because the adapter reports the same count
            // as the array length.
            tablayout.getTabAt(i).setCustomView(createTabView(i));
        }

        //选中状态时,切换Image的Selected状态
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marking the icon view selected lets its drawable reflect which style is chosen.
                tab.getCustomView().findViewById(R.id.item_tl_icon)
                        .setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The icon is cleared so that only one tab appears selected at a time.
                tab.getCustomView().findViewById(R.id.item_tl_icon)
                        .setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 初始化tabicon
     */
    private View createTabView(int position) {
        // The view is inflated without a parent, so the tab supplies its layout params when the
        // view is added.
        View v = LayoutInflater.from(this).inflate(R.layout.item_tablayout, null);
        ImageView icon = v.findViewById(R.id.item_tl_icon);
        icon.setImageResource(tabIcons[position]);
        return v;
    }

    @Override
    protected void initData() {
        View adView = AdProvider.forName(AdProvider.admobKey).createBanner(this,
                "YOUR_BANNER_AD_UNIT_ID");
        admobLayout.addView(adView);
        admobLayout.setVisibility(View.VISIBLE);
    }
}
