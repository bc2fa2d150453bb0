/*
 * A full-screen loading overlay: a centered rounded box with a spinning image, added to and
 * removed from the Activity's decor view. The constructor builds the whole view tree and a
 * reusable endless rotation. show() and dismiss() are synchronized and switch on the showing flag,
 * so repeated calls in the same state have no effect.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;

/**
 * 加载视图
 */

public class WaitingView extends RelativeLayout {

    /**
     * The only child that animates; its image is set on each show().
     */
    private ImageView loadingImage = null;

    /**
     * One full turn about the image's center every 1000 ms, at constant speed and repeating
     * forever.
     */
    private RotateAnimation rotateAnimation = null;

    /**
     * Tracks whether show() has run since the last dismiss(), not whether the view is actually
     * attached.
     */
    private boolean showing = false;


    public WaitingView(Context context) {
        super(context);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        // Being clickable and sized to match its parent, the overlay takes touches so views
        // beneath it can't be tapped while it is shown.
        setClickable(true);

        LinearLayout loadingLayout = new LinearLayout(getContext());
        // A 60dp square box centered in the overlay, with 10dp padding on each side, leaving 40dp
        // for the image.
        LayoutParams loadingLayoutParams =
                new LayoutParams(CommonTools.dpToPx(60f), CommonTools.dpToPx(60f));
        loadingLayoutParams.addRule(CENTER_IN_PARENT);
        loadingLayout.setPadding(CommonTools.dpToPx(10f), CommonTools.dpToPx(10f),
                CommonTools.dpToPx(10f), CommonTools.dpToPx(10f));
        loadingLayout.setLayoutParams(loadingLayoutParams);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setBackgroundResource(R.drawable.view_waiting_bg);
        addView(loadingLayout);

        loadingImage = new ImageView(context);
        LayoutParams imgLayoutParams =
                new LayoutParams(CommonTools.dpToPx(40f), CommonTools.dpToPx(40f));
        loadingImage.setLayoutParams(imgLayoutParams);
        loadingLayout.addView(loadingImage);

        rotateAnimation =
                new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5F,
                        Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Does nothing unless showing is set; otherwise clears the flag and detaches the view from
     * whatever parent holds it.
     */
    public synchronized void dismiss() {
        if (showing) {
            showing = false;
            ViewGroup viewGroup = (ViewGroup) getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this);
            }
            loadingImage.destroyDrawingCache();
            this.clearAnimation();
        }
    }

    /**
     * showing becomes true even when the view is not added, either because it already has a parent
     * or because its context is not an Activity. In that case the image and animation are not
     * started.
     */
    public synchronized void show() {
        if (!showing) {
            showing = true;
            if (getParent() == null && getContext() instanceof Activity) {
                ViewGroup viewGroup =
                        (ViewGroup) (((Activity) getContext())).getWindow().getDecorView();
                viewGroup.addView(this);
                loadingImage.setImageResource(R.mipmap.loading_img);
                loadingImage.setAnimation(rotateAnimation);
                // startNow restarts the shared animation from now, so each show begins a fresh
                // rotation.
                rotateAnimation.startNow();
            }
        }
    }

}
