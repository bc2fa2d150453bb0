/*
 * Shows the screen a user sees while their registration is under review, with two actions wired
 * through one shared click listener. The waiting button opens the login screen through the app's
 * activity builder, with its reuse flag set. The contact button asks for confirmation and then
 * opens the phone dialer with the service number from the session config, or shows a toast when no
 * config is loaded. Views must be bound after setContentView and before the listeners are
 * attached.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

public class AuditInfoActivity extends BaseActivity {

    @Bind(R.id.activity_audit_info_waitCome)
    Button waitCome;
    @Bind(R.id.activity_audit_info_contactService)
    Button contactService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audit_info);
        // Must come after setContentView, because binding looks the views up in the content; the
        // @Bind fields are null before it and initListeners would fail.
        ButterKnife.bind(this);

        initListeners();
    }

    private void initListeners() {
        waitCome.setOnClickListener(clickListener);
        contactService.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_audit_info_waitCome:
                    ActivityManager.builder().setTargetClass(LoginActivity.class).setReuseExisting(true).start();
                    break;
                case R.id.activity_audit_info_contactService:
                    // The builder is given this activity, not the listener, as its context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AuditInfoActivity.this);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("联系客服");
                    builder.setMessage("确定联系客服？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (UserSession.getInstance().getConfig() != null) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still has to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UserSession.getInstance().getConfig().serviceMobile));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }else {
                                // Reached when the session has no config, so there is no number to
                                // dial.
                                CommonTools.showToast("获取客服联系方式失败");
                            }
                        }
                    });
                    builder.show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * This screen reads no arguments.
     */
    @Override
    public void handleArguments(Bundle option) {

    }
}
