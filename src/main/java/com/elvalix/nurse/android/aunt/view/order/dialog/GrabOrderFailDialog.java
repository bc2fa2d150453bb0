/*
 * Shows a grab-failed notice with a single continue button by adding an inflated view to an
 * activity's decor view. Only the continue button closes it: the click listener calls onContinue
 * when a Listener is set and then removes the view.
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
public class GrabOrderFailDialog {

    private View rootView;

    private Listener listener;

    private GrabOrderFailDialog(@NonNull Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_grab_order_fail_dialog, decorView, false);
        bindViews(rootView);
    }

    TextView continueTv;

    private void bindViews(View rootView) {
        continueTv = (TextView) rootView.findViewById(R.id.view_grab_order_fail_dialog_continueTv);

        continueTv.setOnClickListener(clickListener);
        // The root view also gets the listener, but its id matches no case, so a tap outside the
        // button neither closes the view nor reaches the listener. The root still takes the tap,
        // so the screen beneath does not receive it.
        rootView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_grab_order_fail_dialog_continueTv:
                    if (listener != null) {
                        listener.onContinue();
                    }
                    // Dismissal sits inside the case, unlike in the other dialogs, so it runs only
                    // for the continue button.
                    dismiss();
                    break;
            }
        }
    };

    public static GrabOrderFailDialog create(@NonNull Activity activity){
        return new GrabOrderFailDialog(activity);
    }

    public GrabOrderFailDialog setListener(Listener listener) {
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
        if (rootView.getParent() == null && rootView.getContext() instanceof Activity){
            Activity activity = (Activity) rootView.getContext();
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

            decorView.addView(rootView);
        }
    }

    public interface Listener {
        void onContinue();
    }
}
