/*
 * Shows a cancel-order panel with four reason choices by adding an inflated view straight to an
 * activity's decor view rather than opening a window. create inflates the layout and wires one
 * click listener to the confirm button, the cancel button and the root view; show attaches the
 * view and dismiss detaches it. Every click passes through that listener, which reports a button
 * press to Listener when one is set and then dismisses the panel.
 */
package com.elvalix.nurse.android.aunt.view.order.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.R;

//用户取消订单弹窗View
public class CancelOrderDialog {

    private View rootView;

    private Listener listener;

    private CancelOrderDialog(@NonNull Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view is passed only so the root gets layout parameters that fit it.
        // attachToRoot is false, so nothing appears until show is called.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_cancel_order_dialog, decorView, false);
        bindViews(rootView);
    }

    TextView cancelTv;

    TextView sureTv;

    RadioGroup reasonGroup;

    RadioButton reason1;

    RadioButton reason2;

    RadioButton reason3;

    RadioButton reason4;

    private void bindViews(View rootView) {
        cancelTv = (TextView) rootView.findViewById(R.id.view_cancel_order_dialog_cancelTv);
        sureTv = (TextView) rootView.findViewById(R.id.view_cancel_order_dialog_sureTv);
        reasonGroup = (RadioGroup) rootView.findViewById(R.id.view_cancel_order_dialog_radioGroup);
        reason1 = (RadioButton) rootView.findViewById(R.id.view_cancel_order_dialog_reason1);
        reason2 = (RadioButton) rootView.findViewById(R.id.view_cancel_order_dialog_reason2);
        reason3 = (RadioButton) rootView.findViewById(R.id.view_cancel_order_dialog_reason3);
        reason4 = (RadioButton) rootView.findViewById(R.id.view_cancel_order_dialog_reason4);

        sureTv.setOnClickListener(clickListener);
        cancelTv.setOnClickListener(clickListener);
        //  为了外部点击取消窗口
        rootView.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor calls bindViews.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_cancel_order_dialog_cancelTv:
                    if (listener != null) {
                        listener.onCancel();
                    }
                    break;

                case R.id.view_cancel_order_dialog_sureTv:
                    // The reason starts as reason1's text. If no button is checked,
                    // getCheckedRadioButtonId returns -1 and reason1's text is still reported.
                    String reason = reason1.getText().toString();
                    int reasonBtnId = reasonGroup.getCheckedRadioButtonId();
                    if (reasonBtnId == reason1.getId()) {
                        reason = reason1.getText().toString();
                    } else if (reasonBtnId == reason2.getId()) {
                        reason = reason2.getText().toString();
                    } else if (reasonBtnId == reason3.getId()) {
                        reason = reason3.getText().toString();
                    } else if (reasonBtnId == reason4.getId()) {
                        reason = reason4.getText().toString();
                    }

                    if (listener != null) {
                        listener.onConfirm(reason);
                    }
                    break;
            }

            // Reached on every click, including taps on the root view outside the buttons. Those
            // match no case, so they close the panel without calling the listener.
            dismiss();
        }
    };

    public static CancelOrderDialog create(@NonNull Activity activity){
        return new CancelOrderDialog(activity);
    }

    public CancelOrderDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void dismiss(){
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null){
            parent.removeView(rootView);
        }
    }

    public void show(){
        // The view is added only when it is not already attached and its context is an Activity,
        // so a second show before dismiss does nothing.
        if (rootView.getParent() == null && rootView.getContext() instanceof Activity){
            Activity activity = (Activity) rootView.getContext();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

            decorView.addView(rootView);
        }
    }

    public interface Listener {
        void onConfirm(String reason);
        void onCancel();
    }
}
