/*
 * Resets a forgotten password in two steps: the get-code button asks the server to send a
 * verification code to the phone, and the confirm button submits phone, code and a digest of the
 * new password. Both buttons land in onClick, which checks the phone number first and then
 * dispatches by view id. Sending a code locks the button behind a 60-second countdown held in
 * countDownTimer; failed sends and onDestroy end it early. A successful reset opens the login
 * screen.
 */
package com.elvalix.nurse.android.aunt.view.user.forgetpwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.net.api.NetworkState;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwdActivity extends BaseActivity {
    @Bind(R.id.activity_forget_pwd_toolBar)
    Toolbar toolBar;
    @Bind(R.id.activity_forget_pwd_phoneEdit)
    EditText phoneEdit;
    @Bind(R.id.activity_forget_pwd_codeEdit)
    EditText codeEdit;
    @Bind(R.id.activity_forget_pwd_newPwdEdit)
    EditText newPwdEdit;
    @Bind(R.id.activity_forget_pwd_sureBtn)
    Button sureBtn;
    @Bind(R.id.activity_forget_pwd_getCodeBtn)
    Button getCodeBtn;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding has to follow setContentView so the ids resolve, and precede
        // setSupportActionBar, which reads toolBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    @Override
    public void handleArguments(Bundle bundle) {

    }

    private void initViews() {

    }

    @OnClick({R.id.activity_forget_pwd_sureBtn, R.id.activity_forget_pwd_getCodeBtn})
    void onClick(View view) {
        // The phone is checked for both buttons, so a code cannot be requested for an empty or
        // malformed number; emptiness is tested first so each case gets its own message.
        String phone = phoneEdit.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            CommonTools.showToast("请输入手机号");
            return;
        }
        if (!StringUtil.isMobileNumber(phone)) {
            CommonTools.showToast("手机格式不正确");
            return;
        }
        switch (view.getId()) {
            // 重置密码
            case R.id.activity_forget_pwd_sureBtn:
                // 验证码
                String code = codeEdit.getText().toString();
                if (StringUtil.isEmpty(code)) {
                    CommonTools.showToast("请输入验证码");
                    return;
                }
                if (!StringUtil.isFourDigits(code)) {
                    CommonTools.showToast("验证码格式不正确");
                    return;
                }
                // 新密码
                String newPwd = newPwdEdit.getText().toString();
                if (StringUtil.isEmpty(newPwd)) {
                    CommonTools.showToast("请输入密码");
                    return;
                }
                if (!StringUtil.isValidPassword(newPwd)) {
                    CommonTools.showToast("密码格式不正确");
                    return;
                }
                // The new password is passed through StringUtil.md5 here, so resetPassword and the
                // request carry the digest instead of the typed text.
                resetPassword(phone, code, StringUtil.md5(newPwd));
                break;
            // 获取验证码
            case R.id.activity_forget_pwd_getCodeBtn:
                sendVerifyCode(phone);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String phone) {
        // The offline check returns before startCountDown, so the button stays usable when there
        // is no network.
        if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
            CommonTools.showToast("请检查您的网络状态");
            return;
        }
        // The countdown starts before the request is sent, locking the button while the call is
        // pending; every error path below calls resetCountDown to unlock it.
        startCountDown();
        showWaiting();
        ApiClient.getService().getVerifyCode(phone, "2").enqueue(new Callback<BaseResModel>() {
            @Override
            public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                hideWaiting();
                BaseResModel res = response.body();
                // A null body, as Retrofit gives for a non-2xx status, shows a message and
                // unlocks the button.
                if (res != null) {
                    // Only a response code equal to "10001" counts as sent; any other code shows
                    // the server's message and unlocks the button so the user can retry.
                    if ("10001".equals(res.code)) {
                        CommonTools.showToast("验证码发送成功");
                    } else {
                        CommonTools.showToast(res.message);
                        resetCountDown();
                    }
                } else {
                    CommonTools.showToast("网络异常");
                    resetCountDown();
                }
            }

            @Override
            public void onFailure(Call<BaseResModel> call, Throwable t) {
                hideWaiting();
                CommonTools.showToast("验证码获取失败");
                resetCountDown();
            }
        });
    }

    /**
     * 忘记密码
     *
     * @param phone   手机号
     * @param code    验证码
     * @param newPwd  新密码
     */
    private void resetPassword(String phone, String code, String newPwd) {
        if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
            CommonTools.showToast("请检查您的网络状态");
            return;
        }
        showWaiting();
        ApiClient.getService().forgetPassword(phone, code, newPwd).enqueue(new Callback<BaseResModel>() {
            @Override
            public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                hideWaiting();
                BaseResModel res = response.body();
                // A null body or a non-matching code only shows a message and leaves the user on
                // this screen to correct the input.
                if (res != null) {
                    if ("10001".equals(res.code)) {
                        CommonTools.showToast("密码设置成功");
                        // This screen is not finished here; the login screen is started with
                        // setReuseExisting(true) and no transition type.
                        ActivityManager.builder().setTargetClass(LoginActivity.class).setReuseExisting(true).start();
                    } else {
                        CommonTools.showToast(res.message);
                    }
                } else {
                    CommonTools.showToast("网络异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResModel> call, Throwable t) {
                hideWaiting();
                CommonTools.showToast("密码设置失败");
            }
        });
    }

    private synchronized void startCountDown() {
        getCodeBtn.setClickable(false);
        getCodeBtn.setSelected(true);
        // Runs for 60000 ms with a tick every 1000 ms; onTick shows whole seconds left by integer
        // division, e.g. 45300 ms left gives "45 秒".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeBtn.setText(millisUntilFinished / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                // Cancelling here matters when resetCountDown calls onFinish directly: it stops
                // the pending ticks that would otherwise keep rewriting the button text after it
                // was restored.
                countDownTimer.cancel();
                getCodeBtn.setSelected(false);
                getCodeBtn.setClickable(true);
                getCodeBtn.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    private void resetCountDown() {
        // The field is null until the first send, so an early call does nothing; otherwise it ends
        // the countdown at once through onFinish rather than waiting out the 60 seconds.
        if (countDownTimer != null)
            countDownTimer.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen, so it no longer holds it or updates its button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
