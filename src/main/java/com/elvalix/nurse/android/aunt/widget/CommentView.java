/*
 * Shows a rating as a row of five star images, each 12dp square and spaced 4dp apart. Each
 * constructor builds the five stars in order, and setStarLevel maps a level from 0 to 10 onto
 * full, half and dark stars. The stars have no image until setStarLevel is called.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;

import java.util.LinkedList;
import java.util.List;

public class CommentView extends LinearLayout {

    /**
     * Holds the stars in left-to-right order; setStarLevel indexes them from 0 to 4.
     */
    private List<ImageView> stars;
    public CommentView(Context context) {
        super(context);
        initStars();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars();
    }

    private void initStars() {
        stars = new LinkedList<>();
        // The first star has no left margin; each of the others gets 4dp.
        LayoutParams params = new LayoutParams(CommonTools.dpToPx(12.0f), CommonTools.dpToPx(12.0f));
        ImageView star = new ImageView(getContext());
        star.setScaleType(ImageView.ScaleType.CENTER_CROP);
        star.setLayoutParams(params);
        addView(star);
        stars.add(star);

        star = new ImageView(getContext());
        // Each star gets its own LayoutParams object, so changing one star's margin does not
        // affect another.
        params = new LayoutParams(CommonTools.dpToPx(12.0f), CommonTools.dpToPx(12.0f));
        params.leftMargin = CommonTools.dpToPx(4.0f);
        star.setScaleType(ImageView.ScaleType.CENTER_CROP);
        star.setLayoutParams(params);
        addView(star);
        stars.add(star);

        star = new ImageView(getContext());
        params = new LayoutParams(CommonTools.dpToPx(12.0f), CommonTools.dpToPx(12.0f));
        params.leftMargin = CommonTools.dpToPx(4.0f);
        star.setScaleType(ImageView.ScaleType.CENTER_CROP);
        star.setLayoutParams(params);
        addView(star);
        stars.add(star);

        star = new ImageView(getContext());
        params = new LayoutParams(CommonTools.dpToPx(12.0f), CommonTools.dpToPx(12.0f));
        params.leftMargin = CommonTools.dpToPx(4.0f);
        star.setScaleType(ImageView.ScaleType.CENTER_CROP);
        star.setLayoutParams(params);
        addView(star);
        stars.add(star);

        star = new ImageView(getContext());
        params = new LayoutParams(CommonTools.dpToPx(12.0f), CommonTools.dpToPx(12.0f));
        params.leftMargin = CommonTools.dpToPx(4.0f);
        star.setScaleType(ImageView.ScaleType.CENTER_CROP);
        star.setLayoutParams(params);
        addView(star);
        stars.add(star);
    }

    public void setStarLevel(int level) {
        // A level outside 0..10 is ignored, and the stars keep their previous images.
        if(level > 10 || level < 0) {
            return;
        }
        // Each star is worth 2 levels. Level 7 gives starCount 3 with a half star, so stars 0 to 2
        // are bright, star 3 is half and star 4 is dark. Level 10 lights all five, and level 0
        // leaves all dark.
        int starCount = level / 2;
        boolean isHalf = (level % 2 != 0);
        if(!isHalf) {
            for(int i = 0; i < 5; i++) {
                if(i < starCount) {
                    stars.get(i).setImageResource(R.drawable.bright_star_icon);
                } else {
                    stars.get(i).setImageResource(R.drawable.dark_star_icon);
                }
            }
        } else {
            for(int i = 0; i < 5; i++) {
                if(i < starCount) {
                    stars.get(i).setImageResource(R.drawable.bright_star_icon);
                } else if(i == starCount) {
                    stars.get(i).setImageResource(R.drawable.half_bright_star_icon);
                } else {
                    stars.get(i).setImageResource(R.drawable.dark_star_icon);
                }
            }
        }
    }
}
