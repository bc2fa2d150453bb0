/*
 * Shows a two-button grab-order prompt by adding an inflated view on top of an activity's decor
 * view. One click listener serves the yes button, the cancel button and the root view. It calls
 * onYes or onCancel when a Listener is set and then removes the view, so a tap on the root outside
 * the buttons just closes the prompt. create and setListener both return the dialog, so they can
 * be chained before show.
 */
package com.elvalix.nurse.android.aunt.view.order.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.R;

//用户抢单时弹出提示框
public class GrabOrderAlertDialog {

    private View rootView;

    private Listener listener;

    private GrabOrderAlertDialog(@NonNull Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_grab_order_alert_dialog, decorView, false);
        bindViews(rootView);
    }

    TextView cancelTv;

    TextView yesTv;

    private void bindViews(View rootView) {
        cancelTv = (TextView) rootView.findViewById(R.id.view_grab_order_alert_dialog_cancelTv);
        yesTv = (TextView) rootView.findViewById(R.id.view_grab_order_alert_dialog_yesTv);

        yesTv.setOnClickListener(clickListener);
        cancelTv.setOnClickListener(clickListener);
        //  为了外部点击取消窗口
        rootView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_grab_order_alert_dialog_cancelTv:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    break;

                case R.id.view_grab_order_alert_dialog_yesTv:
                    if (listener != null) {
                        listener.onYes();
                    }
                    break;
            }

            dismiss();
        }
    };

    public static GrabOrderAlertDialog create(@NonNull Activity activity){
        return new GrabOrderAlertDialog(activity);
    }

    public GrabOrderAlertDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void dismiss(){
        // getParent is null when the view is not attached, so dismiss then does nothing, and a
        // repeated call has no effect.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null){
            parent.removeView(rootView);
        }
    }

    public void show(){
        // The context is the activity passed to create, because the view was inflated from it; a
        // view that is already attached is not added twice.
        if (rootView.getParent() == null && rootView.getContext() instanceof Activity){
            Activity activity = (Activity) rootView.getContext();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

            decorView.addView(rootView);
        }
    }

    public interface Listener {
        void onYes();
        void onCancel();
    }
}
