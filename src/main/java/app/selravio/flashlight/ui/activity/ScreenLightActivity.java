package app.selravio.flashlight.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;
import app.selravio.flashlight.util.BackgroundAnimator;

import butterknife.BindView;

/**
 * 手机屏幕亮光的 Activity
 *
 */
public class ScreenLightActivity extends IBaseActivity {
    @BindView(R.id.layout_screen_bg) RelativeLayout layout_screen_bg;
    @BindView(R.id.img_screen_icon) ImageView img_screen_icon;

    @Override
    public int getLayoutId() {
        // Brightness is forced to full for as long as this screen lives; onDestroy gives it back
        // to the user's setting.
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
        return R.layout.activity_screenlight;
    }

    @Override
    protected void initViews() {
        // The intent must carry extras, or getExtras returns null; a missing "flag" falls back to
        // 0, the chessboard style.
        int flag = getIntent().getExtras().getInt("flag", 0);

        // Flag values 0 to 4 each pick a background and icon; any other value leaves both as the
        // layout defines them.
        switch (flag){
            case 0://黑白棋盘
                BackgroundAnimator.animateBlackWhite(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_bwg_icon);
                break;
            case 1://霓虹灯
                BackgroundAnimator.setNeonBackground(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.neon_icon_bg);
                // The resource must be set first, and must be an animation-list drawable, or this
                // cast fails.
                ((AnimationDrawable) img_screen_icon.getDrawable()).start();
                break;
            case 2://曝光
                BackgroundAnimator.animateBlackWhiteFast(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_exposure_icon);
                break;
            case 3: //彩虹
                BackgroundAnimator.setRainbowBackground(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_rainbow_icon);
                break;
            case 4: // 着火
                BackgroundAnimator.animateRedYellow(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_fire_icon);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }
}
