/*
 * Static helpers that start view animations: five load an XML animation resource and start it on a
 * view, one installs a layout animation on a RecyclerView, and three build property animators in
 * code that keep running with no end.
 */
package co.lorrefen.study.trend1.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;

public class AnimationUtil {

    /**
     * The 600 ms set here replaces whatever duration the layout animation resource gives its child
     * animation; the animation plays the next time the RecyclerView lays out its children.
     */
    public static void animate(final Context context, RecyclerView recyclerView) {
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.eg_layout_animation_from_bottom);
        layoutAnimationController.getAnimation().setDuration(600);
        recyclerView.setLayoutAnimation(layoutAnimationController);
    }

    /**
     * Overloads are picked by static type, so a view declared as RecyclerView goes to the
     * layout-animation overload above instead of this zoom.
     */
    public static void animate(final Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        view.startAnimation(animation);
    }

    public static void shakeView(final Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        view.startAnimation(animation);
    }

    public static void blinking(final Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blinking);
        view.startAnimation(animation);
    }

    public static void bounce(final Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        view.startAnimation(animation);
    }

    public static void hurryUpBounce(final Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
        view.startAnimation(animation);
    }

    /**
     * Pulses the view to 1.4 times its size and half opacity and back over 800 ms, then restarts
     * the whole set from its end listener, because AnimatorSet has no repeat count of its own.
     */
    public static void animateLiveDot(View liveDotImageView) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(liveDotImageView, "scaleX", 1f, 1.4f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(liveDotImageView, "scaleY", 1f, 1.4f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(liveDotImageView, "alpha", 1f, 0.5f, 1f);

        scaleXAnimator.setDuration(800);
        scaleYAnimator.setDuration(800);
        alphaAnimator.setDuration(800);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet.addListener(new Animator.AnimatorListener() {
            // Per-set flag: Android calls onAnimationEnd after onAnimationCancel, so without it a
            // cancel() would immediately restart the pulse.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animator) {
                // Reset on each start, so a set that was cancelled and then started again resumes
                // looping.
                cancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!cancelled) {
                    animator.start(); // Repeat the animation after it finishes
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSet.start();
    }

    /**
     * Each child animator repeats forever on its own, so the set never ends; RESTART is seamless
     * because each cycle ends at scale 1, where the next one begins.
     */
    public static void breathingAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f);

        scaleX.setDuration(800);
        scaleY.setDuration(800);

        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.RESTART);

        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    public static void dimDim(View view) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 1f);
        alphaAnimator.setDuration(1000); // Animation duration in milliseconds
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE); // Repeat indefinitely
        // With values 1, 0.5, 1 the reversed pass traces the same curve, so each 1000 ms pass dims
        // to half and returns.
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.start();
    }
}
