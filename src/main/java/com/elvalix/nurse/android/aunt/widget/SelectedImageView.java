/*
 * Image view that swaps between two drawables by selected state, using a StateListDrawable built
 * from two resource ids.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

/**
 * Shows a different image when selected.
 */
public class SelectedImageView extends ImageView {

    private int selectedResId = 0;
    private int normalResId = 0;

    public SelectedImageView(Context ctx) {
        super(ctx);
    }

    /**
     * Overloads the one-argument setImageResource; both ids must name drawables, since each is
     * loaded at once.
     */
    public void setImageResource(int selectedResId, int normalResId) {
        this.selectedResId = selectedResId;
        this.normalResId = normalResId;
        Drawable drawable = createStateDrawable(this.selectedResId, this.normalResId);
        setImageDrawable(drawable);
    }

    private StateListDrawable createStateDrawable(int selectedResId,
                                                  int normalResId) {
        StateListDrawable drawable = new StateListDrawable();

        // States are matched in order, so selected wins over enabled; the enabled entry and the
        // empty entry both fall back to the normal image, covering enabled and disabled views
        // alike.
        Drawable normalDrawable = getResources().getDrawable(normalResId);
        Drawable selectedDrawable = getResources().getDrawable(selectedResId);
        //selected
        drawable.addState(new int[] { android.R.attr.state_selected },
                selectedDrawable);
        //enabled
        drawable.addState(new int[] { android.R.attr.state_enabled },
                normalDrawable);
        //默认
        drawable.addState(new int[] {}, normalDrawable);

        return drawable;
    }
}
