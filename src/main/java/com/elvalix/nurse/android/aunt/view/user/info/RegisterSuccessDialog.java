/*
 * Shows a registration-success panel by inflating a layout and attaching it straight onto the
 * activity's decor view, not through a dialog window. create inflates the view once, and the tip
 * text is taken from the session config when one is loaded; setTip can replace it afterwards. show
 * adds the view only when it has no parent, and dismiss removes it only when it has one, so
 * repeated calls to either do nothing. Only the confirm button dismisses it, while the root's
 * listener takes clicks on the rest of the panel.
 */
package com.elvalix.nurse.android.aunt.view.user.info;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;

public class RegisterSuccessDialog {

    private TextView tipTv;
    private Button confirmBtn;

    private View dialogView = null;

    private RegisterSuccessDialog(@NonNull Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        // Passing the decor view as parent with attachToRoot false gives the root layout params
        // that fit the decor view, without adding it yet; show adds it later.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.view_register_success_dialog, parent, false);
        initViews(dialogView);
    }

    private void initViews(View view) {
        confirmBtn = (Button) view.findViewById(R.id.view_register_success_dialogBtn);
        tipTv = (TextView) view.findViewById(R.id.view_register_success_tipTv);
        confirmBtn.setOnClickListener(clickListener);
        // Giving the root a click listener makes it clickable, so taps on empty parts of the panel
        // stop here instead of reaching the screen underneath.
        view.setOnClickListener(clickListener);

        // With no config loaded the tip keeps the text from the layout.
        if (UserSession.getInstance().getConfig() != null) {
            tipTv.setText(UserSession.getInstance().getConfig().auntInviteText);
        }
    }

    public static RegisterSuccessDialog create(Activity activity) {
        return new RegisterSuccessDialog(activity);
    }

    public RegisterSuccessDialog setTip(String tip) {
        tipTv.setText(tip);
        return this;
    }

    /**
     * Instance field initializers run before the constructor body, so this listener is already set
     * when the constructor calls initViews.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_register_success_dialogBtn:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public void dismiss() {
        // Before show, or after an earlier dismiss, the parent is null and the call does nothing.
        ViewGroup parent = (ViewGroup) dialogView.getParent();
        if (parent != null) {
            parent.removeView(dialogView);
        }
    }

    public void show() {
        // The dialog is shown by attaching its view on top of the activity's decor view
        if (dialogView.getParent() == null) {
            // The view's context comes from the activity passed to create; if it is not an
            // Activity, show leaves the panel unattached.
            if (dialogView.getContext() instanceof Activity) {
                Activity activity = (Activity) dialogView.getContext();
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
                parent.addView(dialogView);
            }
        }
    }
}
