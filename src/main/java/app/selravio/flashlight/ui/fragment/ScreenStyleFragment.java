/*
 * Shows a preview of one screen-light style, picked by an integer index passed in the fragment
 * arguments under "flag". newInstance stores the index, onCreateView reads it and binds the views,
 * and onActivityCreated applies the matching background animation and icon. The jump button then
 * opens ScreenLightActivity with the same index. onDestroyView releases the bindings made in
 * onCreateView.
 */
package app.selravio.flashlight.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.selravio.flashlight.R;
import app.selravio.flashlight.base.BaseFragment;
import app.selravio.flashlight.ui.activity.ScreenLightActivity;
import app.selravio.flashlight.util.BackgroundAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * @see 屏幕灯样式
 */

public class ScreenStyleFragment extends BaseFragment {
    @BindView(R.id.layout_screen_bg)
    RelativeLayout layout_screen_bg;
    @BindView(R.id.img_screen_icon)
    ImageView img_screen_icon;

    private Unbinder unbinder;
    /**
     * Stays 0 when no arguments are set, so the first style (black/white) is shown by default.
     */
    private int styleIndex;


    /**
     * The index goes into the arguments Bundle rather than a field so it is restored when the
     * system recreates the fragment.
     */
    public static ScreenStyleFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        ScreenStyleFragment fragment = new ScreenStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            styleIndex = bundle.getInt("flag");
        }
        View v = inflater.inflate(R.layout.fragment_screenstyle, container, false);
        // Fills the @BindView fields and the click handler from the inflated view; the returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist. An index outside 0 to 4 matches no
        // case and leaves the layout's default background and icon.
        switch (styleIndex) {
            case 0:
                BackgroundAnimator.animateBlackWhite(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_bwg_icon);
                break;
            case 1:
                BackgroundAnimator.setNeonBackground(layout_screen_bg);
                // The cast on the next line holds only if this resource inflates to an
                // AnimationDrawable, and the animation does not run until start() is called.
                img_screen_icon.setImageResource(R.drawable.neon_icon_bg);
                ((AnimationDrawable) img_screen_icon.getDrawable()).start();
                break;
            case 2:
                BackgroundAnimator.animateBlackWhiteFast(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_exposure_icon);
                break;
            case 3:
                BackgroundAnimator.setRainbowBackground(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_rainbow_icon);
                break;
            case 4:
                BackgroundAnimator.animateRedYellow(layout_screen_bg);
                img_screen_icon.setImageResource(R.drawable.img_fire_icon);
                break;
        }
    }


    @OnClick(R.id.btn_screen_jump)
    public void jump() {
        Bundle bundle = new Bundle();
        // Reuses the "flag" key so the activity receives the same style index shown here.
        bundle.putInt("flag", styleIndex);
        activity.openActivityWithExtras(ScreenLightActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and the button listener; unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

}
