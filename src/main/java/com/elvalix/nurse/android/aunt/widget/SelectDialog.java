/*
 * Shows a titled single-column picker with cancel and confirm buttons over the Activity's decor
 * view. The caller supplies the title and the list of options at creation. Confirm passes the
 * picker's selected string to the listener; cancel calls onCancel. Both then detach the view.
 */
package com.elvalix.nurse.android.aunt.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.R;

import java.util.List;

/**
 * 选择Dialog
 */
public class SelectDialog {

    TextView cancelView;
    TextView titleView;
    TextView sureView;
    PickerView pickerView;

    private OnSelectListener listener;
    /**
     * Also attached to the root view, whose id matches neither case, so background taps are
     * consumed without closing the picker.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.view_select_dialog_cancelTv:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    dismiss();
                    break;
                case R.id.view_select_dialog_sureTv:
                    if (listener != null) {
                        // Passes whatever the picker reports as selected, unchanged.
                        listener.onConfirm(pickerView.getSelectedString());
                    }
                    dismiss();
                    break;
            }
        }
    };
    private View contentView;

    /**
     * Inflated with the decor view for layout params but not attached; show() does that.
     */
    private SelectDialog(@NonNull Activity activity, @NonNull String title, @NonNull List<String> dataList) {
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, viewGroup, false);
        contentView.setOnClickListener(clickListener);
        bindViews(contentView, title, dataList);
    }


    private void bindViews(View contentView, String title, List<String> dataList) {
        cancelView= (TextView) contentView.findViewById(R.id.view_select_dialog_cancelTv);
        titleView= (TextView) contentView.findViewById(R.id.view_select_dialog_title);
        sureView= (TextView) contentView.findViewById(R.id.view_select_dialog_sureTv);
        pickerView = (PickerView) contentView.findViewById(R.id.view_select_dialog_pickView);

        cancelView.setOnClickListener(clickListener);
        sureView.setOnClickListener(clickListener);

        titleView.setText(title);
        // A null list leaves the picker without data, even though the parameter is marked
        // @NonNull.
        if (dataList != null) {
            pickerView.setData(dataList);
        }
    }


    /**
     * Private constructor; instances are made only here, then chained with setListener and show.
     */
    public static SelectDialog create(@NonNull Activity activity, @NonNull String title, @NonNull List<String> dataList) {
        return new SelectDialog(activity,title,dataList);
    }

    public SelectDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Detaches from the current parent; does nothing when not shown.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
    }

    /**
     * Adds the view only if it is unattached and its context is an Activity, so repeated calls
     * don't stack copies.
     */
    public void show() {
        if (contentView.getParent() == null && contentView.getContext() instanceof Activity) {
            ((ViewGroup) (((Activity) contentView.getContext()).getWindow().getDecorView())).addView(contentView);
        }
    }


    public interface OnSelectListener {
        void onCancel();

        void onConfirm(String text);
    }



}
