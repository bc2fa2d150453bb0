/*
 * Second step of password recovery: shows the phone number that the verification SMS was sent to
 * and checks the four-digit code the user enters. A single listener serves the back, login and
 * submit views by switching on the view id. handleArguments supplies the phone number and writes
 * it into phoneTv, so it must run after ButterKnife.bind has filled the fields.
 */
package com.elvalix.nurse.android.aunt.view.user.password;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.net.api.NetworkState;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.WaitingView;

public class FindPasswordActivity2 extends BaseActivity {

    @Bind(R.id.activity_find_password2_toolbar_backTv)
    TextView backTv;
    @Bind(R.id.activity_find_password2_toolbar_loginTv)
    TextView loginTv;
    @Bind(R.id.activity_find_password2_phoneTv)
    TextView phoneTv;
    @Bind(R.id.activity_find_password2_code_edit)
    EditText codeEdit;
    @Bind(R.id.activity_find_password2_btnSub)
    Button subBtn;

    private WaitingView waitingView;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password2);
        // Binding comes before initViews because initViews dereferences the bound views to attach
        // listeners.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backTv.setOnClickListener(clickListener);
        loginTv.setOnClickListener(clickListener);
        subBtn.setOnClickListener(clickListener);
        waitingView = new WaitingView(this);
    }

    /**
     * 点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // The listener is a field initializer, so it is assigned during construction, before
        // onCreate, and is ready when initViews hands it to the three views.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_find_password2_toolbar_backTv:
                    // Back closes the top activity tracked by ActivityManager rather than calling
                    // finish on this activity directly.
                    ActivityManager.getInstance().finishTopActivity();
                    break;
                case R.id.activity_find_password2_toolbar_loginTv:
                    ActivityManager.builder().setTargetClass(LoginActivity.class).setClearTask(true).start();
                    break;
                case R.id.activity_find_password2_btnSub:
                    // The checks run in order: empty, four digits, then network. The first failure
                    // toasts and stops, so "12a4" gets the format message, while a well-formed
                    // "1234" entered offline gets the network message.
                    String code = codeEdit.getText().toString();
                    if (StringUtil.isEmpty(code)) {
                        CommonTools.showToast("请输入验证码");
                        break;
                    } else if (!StringUtil.isFourDigits(code)) {
                        CommonTools.showToast("验证码格式不正确");
                        break;
                    } else if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
                        CommonTools.showToast("请检查您的网络状态");
                        break;
                    }

                    // Once all three checks pass, the screen goes straight to LoginActivity with
                    // the task cleared.
                    ActivityManager.builder().setTargetClass(LoginActivity.class).setClearTask(true).start();
                    break;
            }
        }
    };

    @Override
    public void handleArguments(Bundle bundle) {
        // Without a "phone" entry, both the field and the label are left unchanged.
        if (bundle != null && bundle.containsKey("phone")) {
            phone = bundle.getString("phone");
            phoneTv.setText("验证码短信已经发送到: " + phone);
        }
    }
}
