/*
 * Main flashlight screen: a slide switch turns the light on and off, a looping horizontal wheel
 * picks steady light, SOS or one of three blink speeds, and a drawer list opens the other screens.
 * The wheel and the switch share isLightOn and selectedMode: when the wheel settles it stores the
 * centered label and, if the light is on, restarts output in that mode, while sliding reads the
 * stored label. All flash output goes through the DeviceToggleManager instance. Setup also
 * requests camera permission, starts two services and, in initData, shows a banner and reports the
 * install referrer.
 */
package app.selravio.flashlight.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;
import app.selravio.flashlight.service.MainService;
import app.selravio.flashlight.service.NotificationService;
import app.selravio.flashlight.ui.adapter.FunAdapter;
import app.selravio.flashlight.ui.adapter.GearAdapter;
import app.selravio.flashlight.ui.view.SlideImageView;
import app.selravio.flashlight.ui.view.wheelrecyclerview.CenterViewMode;
import app.selravio.flashlight.ui.view.wheelrecyclerview.WheelRecyclerView;
import app.selravio.flashlight.util.DeviceToggleManager;

import butterknife.BindView;

import com.b.ads.AdProvider;
import com.b.tracking.ReferrerTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

public class FlashLightActivity extends IBaseActivity {

    @BindView(R.id.view_toolbar)
    Toolbar view_toolbar;

    @BindView(R.id.img_switch)
    SlideImageView img_switch;

    @BindView(R.id.circleRecyclerView)
    WheelRecyclerView circleRecyclerView;

    @BindView(R.id.rv_fun)
    RecyclerView rv_fun;

    @BindView(R.id.layout_drawer)
    DrawerLayout layout_drawer;

    @BindView(R.id.container)
    RelativeLayout layout_container;

    @BindView(R.id.img_arrow)
    ImageView img_arrow;

    @BindView(R.id.layout_admob)
    FrameLayout admobLayout;

    /**
     * Set only by the switch; the wheel listener reads it to decide whether a new mode takes
     * effect at once.
     */
    private boolean isLightOn = false;
    private String selectedMode = "";
    /**
     * Order must match the position checks in the drawer click listener: 0 Setting, 1 LED
     * Scroller, 2 Screen Light, 3 About. Reordering one without the other opens the wrong screen.
     */
    private String[] menuItems = new String[]{"Setting", "LED Scroller", "Screen Light", "About"};
    /**
     * Wheel labels; each one is also a case label in the three mode switches below, so a renamed
     * label falls through to default and lights nothing.
     */
    private String[] gearItems = new String[]{"SOS", "0", "1", "2", "3"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initViews() {
        setupDrawerToolbar(view_toolbar, layout_drawer, "");
        requestPermission(Manifest.permission.CAMERA);
        AdProvider.initAds(this);

        rv_fun.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        FunAdapter funAdapter = new FunAdapter(menuItems);
        rv_fun.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Separate ifs, but a position matches at most one; the drawer closes after any
                // click, even one outside 0 to 3.
                if (position == 0) {
                    openActivity(SettingActivity.class);
                }
                if (position == 1) {
                    openActivity(LedScrollerActivity.class);
                }
                if (position == 2) {
                    openActivity(ScreenStyleActivity.class);
                }
                if (position == 3) {
                    openActivity(AboutActivity.class);
                }
                layout_drawer.closeDrawers();
            }
        });

        circleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        circleRecyclerView.setViewMode(new CenterViewMode());
        // The mode is read from the center item only when scrolling settles. selectedMode stays
        // empty, matching no mode, until the wheel first comes to rest; a switch slid up before
        // that lights once it does.
        circleRecyclerView.setNeedLoop(true);
        circleRecyclerView.setNeedCenterForce(true);
        circleRecyclerView.setAdapter(new GearAdapter(this, Arrays.asList(gearItems)));
        circleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state is handled, so the mode is read once per settle, not on
                // every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each wheel item is cast to a LinearLayout whose first child is the label
                    // TextView; another item layout would throw ClassCastException here.
                    LinearLayout selectedView = (LinearLayout) circleRecyclerView.getCenterView();
                    selectedMode = ((TextView) selectedView.getChildAt(0)).getText().toString();

                    if (isLightOn) {
                        // The previous blink is stopped before the new mode starts, so two modes
                        // are not run together.
                        DeviceToggleManager.getInstance(FlashLightActivity.this).stopBlink();

                        // Label to output: "0" steady on, "SOS" blink 300 ms, "1" 600 ms, "2" 400
                        // ms, "3" 200 ms, so a higher number blinks faster. An empty selectedMode
                        // hits default.
                        switch (selectedMode) {
                            case "0":
                                DeviceToggleManager.getInstance(FlashLightActivity.this).turnFlashOn();
                                break;
                            case "SOS":
                                DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(300);
                                break;
                            case "1":
                                DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(600);
                                break;
                            case "2":
                                DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(400);
                                break;
                            case "3":
                                DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(200);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });

        img_switch.setOnSlideListener(new SlideImageView.OnSlideListener() {
            @Override
            public void onSlideUp() {
                // Set before any output, so a wheel settle that follows re-applies the mode.
                isLightOn = true;
                DeviceToggleManager.getInstance(FlashLightActivity.this).stopBlink();
                switch (selectedMode) {
                    case "0":
                        DeviceToggleManager.getInstance(FlashLightActivity.this).turnFlashOn();
                        break;
                    case "SOS":
                        DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(300);
                        break;
                    case "1":
                        DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(600);
                        break;
                    case "2":
                        DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(400);
                        break;
                    case "3":
                        DeviceToggleManager.getInstance(FlashLightActivity.this).startBlink(200);
                        break;
                    default:
                        break;
                }

                // The images switch to their on state even when selectedMode matched no case and
                // nothing lit.
                img_switch.setImageResource(R.drawable.img_switch_open);
                img_arrow.setImageResource(R.drawable.img_arrow_force);

            }

            @Override
            public void onSlideDown() {

                isLightOn = false;
                // Maps the label to an index: "0" to 0, "SOS" to 1, "1" to 2, "2" to 3, "3" to 4.
                // It stays -1 while no mode has been read, and the next switch then does nothing.
                int type = -1;
                switch (selectedMode) {
                    case "0":
                        type = 0;
                        break;
                    case "SOS":
                        type = 1;
                        break;
                    case "1":
                        type = 2;
                        break;
                    case "2":
                        type = 3;
                        break;
                    case "3":
                        type = 4;
                        break;
                }
                // Steady mode is ended with turnFlashOff; the four blink modes only with
                // stopBlink.
                switch (type) {
                    case 0:
                        DeviceToggleManager.getInstance(FlashLightActivity.this).turnFlashOff();
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        DeviceToggleManager.getInstance(FlashLightActivity.this).stopBlink();
                        break;
                    default:
                        break;
                }

                img_switch.setImageResource(R.drawable.img_switch_close);
                img_arrow.setImageResource(R.drawable.img_arrow_normal);
            }
        });

        //start background service
        NotificationService.start(this);
        // Both services are started from initViews, so each time the screen is set up.
        startService(new Intent(this, MainService.class));


    }

    @Override
    protected void initData() {
        // The banner is created through AdProvider under its admob key and placed in the ad slot,
        // which is made visible afterwards.
        View view = AdProvider.forName(AdProvider.admobKey).createBanner(this, "ca-app-pub-0000000000000000/1111111111");
        admobLayout.addView(view);
        admobLayout.setVisibility(View.VISIBLE);

        // The recall address can be overridden by the "flashlight.recall.url" system property;
        // otherwise the built-in default is passed.
        ReferrerTracker.trackInstallReferrer(this, System.getProperty("flashlight.recall.url", "http://203.0.113.10/recall.do"), "http://app.flashlight.example/dzzb", "YOUR_APP_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Steady light is turned off only if the switch was on, while stopBlink runs in every
        // case.
        if (isLightOn)
            DeviceToggleManager.getInstance(FlashLightActivity.this).turnFlashOff();
        DeviceToggleManager.getInstance(this).stopBlink();
    }

}
