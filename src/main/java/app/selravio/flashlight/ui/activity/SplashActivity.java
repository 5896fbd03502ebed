/*
 * Shows the splash layout, then after delayMillis (800 ms) opens FlashLightActivity and finishes
 * itself. The delayed Runnable and onDestroy share the handler that holds the pending post.
 */
package app.selravio.flashlight.ui.activity;

import android.os.Handler;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.IBaseActivity;

/**
 * 闪屏页 Activity
 *
 */
public class SplashActivity extends IBaseActivity {
    private final int delayMillis = 800;
    /**
     * The handler is created while the activity is being built, so the posted Runnable runs on
     * that same thread's looper.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        //延时跳转主界面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openActivity(FlashLightActivity.class);
                // Finishing removes the splash, so going back from the main screen does not return
                // to it.
                finish();
            }
        }, delayMillis);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before the delay ends opens no main screen.
        handler.removeCallbacksAndMessages(null);
    }
}
