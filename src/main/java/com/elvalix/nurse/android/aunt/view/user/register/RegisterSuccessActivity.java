/*
 * Shows the screen reached after a successful registration and offers a way to call customer
 * service. launch starts it through ActivityManager, and onCreate reads the service phone number
 * once from UserSession. A contact click turns that number into a confirmation dialog that opens
 * the dialer. Back presses start LoginActivity instead of running the default back behaviour.
 */
package com.elvalix.nurse.android.aunt.view.user.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {

    @Bind(R.id.activity_register_success_toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_register_success_contactTV)
    Button contactBtn;

    private String phoneNumber;

    public static void launch() {
        ActivityManager.builder().setTargetClass(RegisterSuccessActivity.class).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once here. If UserSession returns no number, the field stays null and the contact
        // button does nothing.
        phoneNumber = UserSession.getInstance().getServicePhone();
    }

    @Override
    public void handleArguments(Bundle args) {

    }

    @OnClick(R.id.activity_register_success_contactTV)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register_success_contactTV:
                if (phoneNumber != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("联系客服");
                    builder.setMessage(phoneNumber);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tel: prefix turns the number into a phone URI. ACTION_DIAL fills
                            // the number into the dialer without placing the call, so no call
                            // permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back press itself does not finish this screen.
        // Instead LoginActivity is started with setReuseExisting(true).
        ActivityManager.builder().setTargetClass(LoginActivity.class).setReuseExisting(true).start();
    }
}
