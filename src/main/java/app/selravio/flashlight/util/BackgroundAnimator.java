/*
 * Starts looping background effects on a view: three colour animators that fade between two
 * colours back and forth forever, and two frame animations taken from drawable resources. The
 * colour animators are neither returned nor stored.
 */
package app.selravio.flashlight.util;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import app.selravio.flashlight.R;

public class BackgroundAnimator {

    public static void animateBlackWhite(View view) {
        // ObjectAnimator drives the view's setBackgroundColor; ArgbEvaluator blends each channel
        // separately, whereas plain int interpolation of packed colours would pass through
        // unrelated colours.
        ValueAnimator anim = ObjectAnimator.ofInt(view, "backgroundColor",
                new int[]{Color.parseColor("#ff000000"), Color.parseColor("#ffffffff")});
        // Duration is per direction: with REVERSE, black to white takes 5 s and white back to
        // black another 5 s.
        anim.setDuration(5000);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    public static void animateBlackWhiteFast(View view) {
        ValueAnimator anim = ObjectAnimator.ofInt(view, "backgroundColor",
                new int[]{Color.parseColor("#ff000000"), Color.parseColor("#ffffffff")});
        // At 10 ms per direction, a full black-white-black cycle takes 20 ms.
        anim.setDuration(10);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    public static void animateRedYellow(View view) {
        ValueAnimator anim = ObjectAnimator.ofInt(view, "backgroundColor",
                new int[]{Color.parseColor("#ff0000"), Color.parseColor("#FFFF00")});
        anim.setDuration(1000);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    public static void setRainbowBackground(View view) {
        // The cast requires the resource to be an animation-list; start begins cycling its frames.
        view.setBackgroundResource(R.drawable.rainbow_bg);
        ((AnimationDrawable) view.getBackground()).start();
    }

    public static void setNeonBackground(View view) {
        view.setBackgroundResource(R.drawable.neon_bg);
        ((AnimationDrawable) view.getBackground()).start();
    }

}
