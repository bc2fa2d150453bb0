/*
 * Screen for choosing a new password, entered twice, with cancel and go-to-login actions in its
 * toolbar. A single listener switches on the view id. Its confirm branch runs a chain of checks on
 * both entries and on the network state, and each failure shows a toast. handleArguments reads the
 * phone number and a JumpLogin flag from the launching bundle and hides the login link when that
 * flag's key is present.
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

public class SetPasswordActivity extends BaseActivity {

    @Bind(R.id.activity_set_password_toolbar_cancelTv)
    TextView cancelTv;
    @Bind(R.id.activity_set_password_toolbar_loginTv)
    TextView loginTv;
    @Bind(R.id.activity_set_password_password_edit)
    EditText passwordEdit;
    @Bind(R.id.activity_set_password_password_repeat_edit)
    EditText passwordRepeatEdit;
    @Bind(R.id.activity_set_password_sureBtn)
    Button sureBtn;


    private String phone;
    /**
     * Defaults to false and is set only when the bundle holds the JumpLogin key.
     */
    private boolean jumpLogin = false;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        // initViews needs the bound views, so it must follow ButterKnife.bind.
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        waitingView = new WaitingView(this);
        cancelTv.setOnClickListener(clickListener);
        loginTv.setOnClickListener(clickListener);
        sureBtn.setOnClickListener(clickListener);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("phone")) {
                phone = bundle.getString("phone");
            }
            // The presence of the key alone hides loginTv, even when its stored value is false.
            if (bundle.containsKey("JumpLogin")) {
                jumpLogin = bundle.getBoolean("JumpLogin", false);
                // loginTv must already be bound here, so this relies on handleArguments running
                // after the bind in onCreate.
                loginTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        // Created as a field initializer, so the listener exists before initViews passes it to the
        // three views.
        @Override
        public void onClick(View v) {
            // Both inputs are read before the switch, so their text is captured on every click,
            // although only the confirm branch consults it.
            String password = passwordEdit.getText().toString();
            String confirmPassword = passwordRepeatEdit.getText().toString();
            switch (v.getId()) {
                case R.id.activity_set_password_toolbar_cancelTv:
                    ActivityManager.getInstance().finishTopActivity();
                    break;
                case R.id.activity_set_password_toolbar_loginTv:
                    ActivityManager.builder().setTargetClass(LoginActivity.class).setClearTask(true).start();
                    break;
                case R.id.activity_set_password_sureBtn:
                    // The checks run in order: empty password, its format, empty confirmation, its
                    // format, equality, then network. For example, two entries that each pass
                    // isValidPassword but differ stop at the mismatch toast.
                    if (StringUtil.isEmpty(password)) {
                        CommonTools.showToast("请输入密码");
                        break;
                    } else if (!StringUtil.isValidPassword(password)) {
                        CommonTools.showToast("密码格式为数字和字母6~10位");
                        break;
                    } else if (StringUtil.isEmpty(confirmPassword)) {
                        CommonTools.showToast("请确认密码");
                        break;
                    } else if (!StringUtil.isValidPassword(confirmPassword)) {
                        CommonTools.showToast("密码格式为数字和字母6~10位");
                        break;
                    } else if (!password.equals(confirmPassword)) {
                        CommonTools.showToast("两次输入的密码不相同");
                        break;
                    } else if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
                        CommonTools.showToast("请检查您的网络状态");
                        break;
                    }
                    break;
            }
        }
    };
}
