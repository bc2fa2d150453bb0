/*
 * Shows a three-option marital status chooser overlaid on the Activity's decor view. Each option
 * is a tappable row with a check image. The status passed in marks its row's image visible at
 * creation. A tap on a row reports that row's fixed string to the listener, shows only that row's
 * image, and then detaches the view. Taps on the background detach it without reporting anything.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvalix.nurse.android.aunt.R;

/**
 * 选择婚姻Dialog
 */
public class MaritalStatusDialog {
    /**
     * These strings are both what the listener receives and what the status argument is compared
     * against when preselecting a row.
     */
    private static final String MARRIED_VALUE = "已婚";
    private static final String UNMARRIED_VALUE = "未婚";
    private static final String DIVORCED_VALUE = "离异";
    ImageView marriedImg;
    RelativeLayout marriedLayout;
    ImageView notMarriedImg;
    RelativeLayout notMarriedLayout;
    ImageView divorcedImg;
    RelativeLayout divorcedLayout;
    /**
     * Optional; null-checked before each onSelect.
     */
    private OnMaritalStatusListener listener;
    private View contentView;
    /**
     * Handles the three rows and the root view. The listener is called first, then the images are
     * updated, and dismiss() runs after the switch for any click, including taps on the background
     * that match no case.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_select_list_dialog_marriedLayout:
                    if (listener != null) {
                        listener.onSelect(MARRIED_VALUE);
                    }
                    updateSelection(marriedImg);
                    break;
                case R.id.view_select_list_dialog_notMarriedLayout:
                    if (listener != null) {
                        listener.onSelect(UNMARRIED_VALUE);
                    }
                    updateSelection(notMarriedImg);
                    break;

                case R.id.view_select_list_dialog_divorcedLayout:
                    if (listener != null) {
                        listener.onSelect(DIVORCED_VALUE);
                    }
                    updateSelection(divorcedImg);
                    break;
            }
            dismiss();
        }
    };

    /**
     * Inflated without attaching; the view stays off screen until show().
     */
    private MaritalStatusDialog(@NonNull Activity activity, String status) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_is_married_dialog, viewGroup, false);
        bindViews(contentView, status);
    }

    private void bindViews(View contentView, String status) {
        marriedImg = (ImageView) contentView.findViewById(R.id.view_select_list_dialog_marriedImg);
        marriedLayout = (RelativeLayout) contentView.findViewById(R.id.view_select_list_dialog_marriedLayout);
        notMarriedImg = (ImageView) contentView.findViewById(R.id.view_select_list_dialog_notMarriedImg);
        notMarriedLayout = (RelativeLayout) contentView
                .findViewById(R.id.view_select_list_dialog_notMarriedLayout);
        divorcedImg = (ImageView) contentView.findViewById(R.id.view_select_list_dialog_divorcedImg);
        divorcedLayout = (RelativeLayout) contentView.findViewById(R.id.view_select_list_dialog_divorcedLayout);

        // Only an exact match with one of the three constants makes an image visible; null or any
        // other text leaves every image at the layout's initial visibility.
        if (MARRIED_VALUE.equals(status)) {
            marriedImg.setVisibility(View.VISIBLE);
        } else if (UNMARRIED_VALUE.equals(status)) {
            notMarriedImg.setVisibility(View.VISIBLE);
        } else if (DIVORCED_VALUE.equals(status)) {
            divorcedImg.setVisibility(View.VISIBLE);
        }

        marriedLayout.setOnClickListener(clickListener);
        notMarriedLayout.setOnClickListener(clickListener);
        divorcedLayout.setOnClickListener(clickListener);
        // Registering the root view turns a tap anywhere outside the rows into a dismissal with no
        // selection reported.
        contentView.setOnClickListener(clickListener);
    }


    /**
     * Private constructor; instances are made only here. status may be null.
     */
    public static MaritalStatusDialog create(@NonNull Activity activity, String status) {
        return new MaritalStatusDialog(activity, status);
    }

    public MaritalStatusDialog setListener(OnMaritalStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Compares by reference against the three image fields and leaves exactly one of them visible.
     * A view that is none of them changes nothing.
     */
    private void updateSelection(View view) {
        if (view == marriedImg) {
            marriedImg.setVisibility(View.VISIBLE);
            notMarriedImg.setVisibility(View.GONE);
            divorcedImg.setVisibility(View.GONE);
        }

        if (view == notMarriedImg) {
            marriedImg.setVisibility(View.GONE);
            notMarriedImg.setVisibility(View.VISIBLE);
            divorcedImg.setVisibility(View.GONE);
        }

        if (view == divorcedImg) {
            marriedImg.setVisibility(View.GONE);
            notMarriedImg.setVisibility(View.GONE);
            divorcedImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the view from its parent if it has one; otherwise does nothing.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
    }

    /**
     * Attaches to the decor view only when the view is unattached and its context is an Activity,
     * so a second call has no effect.
     */
    public void show() {
        if (contentView.getParent() == null && contentView.getContext() instanceof Activity) {
            ((ViewGroup) (((Activity) contentView.getContext()).getWindow().getDecorView())).addView(contentView);
        }
    }


    /**
     * Taps on the shown views lead only to onSelect, with one of the three constant strings.
     */
    public interface OnMaritalStatusListener {
        void onCancel();

        void onSelect(String status);
    }
}
