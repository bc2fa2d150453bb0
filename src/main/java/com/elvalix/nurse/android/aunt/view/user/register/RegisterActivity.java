/*
 * Runs the sign-up screen: on open it fetches the city list, then lets the user request a
 * verification code, pick a city and submit the form. onCreate binds the views, colours the
 * agreement text and calls loadCities. The stored cities list and selectedCityIndex together
 * decide the cityId sent on submit. Every click arrives in onClick, which validates input with
 * early returns and then enqueues Retrofit calls whose callbacks check isFinishing before touching
 * the UI. startCountdown and resetCountdown share countDownTimer to lock and unlock the code
 * button around a code request.
 */
package com.elvalix.nurse.android.aunt.view.user.register;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.log.Logger;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.net.api.NetworkState;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.CityResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.web.WebActivity;
import com.elvalix.nurse.android.aunt.widget.WaitingView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity";

    @Bind(R.id.activity_register_toolBar)
    Toolbar toolBar;
    @Bind(R.id.activity_register_phoneEdit)
    EditText phoneEdit;
    @Bind(R.id.activity_register_getCodeBtn)
    Button getCodeBtn;
    @Bind(R.id.activity_register_codeEdit)
    EditText codeEdit;
    @Bind(R.id.activity_register_nameEdit)
    EditText nameEdit;
    @Bind(R.id.activity_register_newPwdEdit)
    EditText pwdEdit;
    @Bind(R.id.activity_register_surePwdEdit)
    EditText surePwdEdit;
    @Bind(R.id.activity_register_inviteCodeEdit)
    EditText inviteCodeEdit;
    @Bind(R.id.activity_register_sureBtn)
    Button sureBtn;
    @Bind(R.id.activity_register_protocolTV)
    TextView protocolTV;
    @Bind(R.id.activity_register_cityTV)
    TextView cityTV;

    /**
     * Filled only by a successful loadCities response and null until then. The city click uses
     * that null to choose between retrying the fetch and opening the picker.
     */
    private List<CityResModel> cities;
    /**
     * Holds the latest timer from startCountdown. resetCountdown and onDestroy act on whichever
     * timer this currently points at.
     */
    CountDownTimer countDownTimer;
    private WaitingView waitingView;
    /**
     * Position in cities of the chosen city. It starts at 0 to match the first city that
     * loadCities writes into cityTV, and only showCityPicker changes it.
     */
    private int selectedCityIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before setSupportActionBar and setupProtocolText, because both read
        // fields that stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupProtocolText();
        loadCities();
    }

    /**
     * Fetches only when ApiClient reports a network. Otherwise nothing happens and cities keeps
     * its old value, so a later cityTV click tries again.
     */
    private void loadCities() {
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            ApiClient.getService().getCityList().enqueue(new Callback<BaseResModel<List<CityResModel>>>() {
                @Override
                public void onResponse(Call<BaseResModel<List<CityResModel>>> call, Response<BaseResModel<List<CityResModel>>> response) {
                    // The waiting indicator is hidden before the isFinishing check, so it goes
                    // away on every response. The view updates that follow are skipped when the
                    // screen is closing.
                    hideWaiting();
                    if (!isFinishing()) {
                        BaseResModel<List<CityResModel>> resModel = response.body();
                        if (resModel != null) {
                            // Success needs the "10001" code and a non-empty list, and the first
                            // entry becomes the shown city to match selectedCityIndex 0. Any other
                            // body shows the server message, and a null body shows a generic
                            // toast.
                            if ("10001".equals(resModel.code) && resModel.data != null && resModel.data.size() != 0) {
                                cityTV.setText(resModel.data.get(0).siteName);
                                cities = resModel.data;
                            } else {
                                CommonTools.showToast(resModel.message);
                            }
                        } else {
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<List<CityResModel>>> call, Throwable t) {
                    hideWaiting();
                    if(!isFinishing()){
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }

    @Override
    public void handleArguments(Bundle args) {
    }

    private void setupProtocolText() {
        // waitingView is created here, so every branch of onClick that shows it relies on this
        // method having run in onCreate.
        waitingView = new WaitingView(this);
        SpannableString spannableString = new SpannableString("注册即表示您同意" + "《示例平台用户协议》");
        // highlight the agreement title after the leading sentence
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA8D20")),
                "注册即表示您同意".length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTV.append(spannableString);
    }

    /**
     * One handler serves all four clickable views. The phone text is read up front because both
     * request branches check it with the same empty and format rules.
     */
    @OnClick(value = {R.id.activity_register_sureBtn, R.id.activity_register_getCodeBtn, R.id.activity_register_protocolTV, R.id.activity_register_cityTV})
    void onClick(View v) {
        String phone = phoneEdit.getText().toString();
        switch (v.getId()) {
            case R.id.activity_register_getCodeBtn:
                if (StringUtil.isEmpty(phone)) {
                    CommonTools.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobileNumber(phone)) {
                    CommonTools.showToast("手机格式不正确");
                    return;
                }
                if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
                    CommonTools.showToast("请检查您的网络状态");
                    return;
                } else {
                    // The countdown starts before the request is sent, so the button locks at
                    // once. Each failing branch below calls resetCountdown to unlock it, while a
                    // success leaves the 60-second lock running.
                    startCountdown();
                    waitingView.show();
                    ApiClient.getService().getVerifyCode(phone, "1").enqueue(new Callback<BaseResModel>() {
                        @Override
                        public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                            if (!isFinishing()) {
                                waitingView.dismiss();
                                Logger.log(TAG, "success");
                                final BaseResModel res = response.body();
                                if (res != null) {
                                    if ("10001".equals(res.code)) {
                                        CommonTools.showToast("验证码发送成功");
                                    } else {
                                        CommonTools.showToast(res.message);
                                        resetCountdown();
                                    }
                                } else {
                                    CommonTools.showToast("网络异常");
                                    resetCountdown();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResModel> call, Throwable t) {
                            if (!isFinishing()) {
                                waitingView.dismiss();
                                Logger.log(TAG, "fail");
                                CommonTools.showToast("验证码获取失败");
                                resetCountdown();
                            }
                        }
                    });
                }
                break;
            case R.id.activity_register_sureBtn:
                // Checks run in field order and return at the first failure, so the user sees one
                // toast at a time. The invite code has no check and may be sent empty.
                if (StringUtil.isEmpty(phone)) {
                    CommonTools.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobileNumber(phone)) {
                    CommonTools.showToast("手机格式不正确");
                    return;
                }
                String code = codeEdit.getText().toString();
                if (StringUtil.isEmpty(code)) {
                    CommonTools.showToast("请输入验证码");
                    return;
                }
                if (!StringUtil.isFourDigits(code)) {
                    CommonTools.showToast("验证码格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(cityTV.getText().toString())) {
                    CommonTools.showToast("请选择城市");
                    return;
                }
                String name = nameEdit.getText().toString();
                if (StringUtil.isEmpty(name)) {
                    CommonTools.showToast("请输入姓名");
                    return;
                }
                String pwd = pwdEdit.getText().toString();
                if (StringUtil.isEmpty(pwd)) {
                    CommonTools.showToast("请输入密码");
                    return;
                }
                if (!StringUtil.isValidPassword(pwd)) {
                    CommonTools.showToast("密码格式不正确");
                    return;
                }
                String surePwd = surePwdEdit.getText().toString();
                if (StringUtil.isEmpty(surePwd)) {
                    CommonTools.showToast("请确认密码");
                    return;
                }
                if (!StringUtil.isValidPassword(surePwd)) {
                    CommonTools.showToast("确认密码格式不正确");
                    return;
                }
                // Both passwords have already passed isValidPassword, so this only catches two
                // valid but different entries.
                if (!pwd.equals(surePwd)) {
                    CommonTools.showToast("您输入的密码信息不相同");
                    return;
                }
                final String inviteCode = inviteCodeEdit.getText().toString();
                if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
                    CommonTools.showToast("请检查您的网络状态");
                    return;
                } else {
                    waitingView.show();
                    // The password goes through StringUtil.md5 before sending, and the city comes
                    // from cities.get(selectedCityIndex).cityId. For example, with three cities
                    // and the second one picked, selectedCityIndex is 1 and the second entry's
                    // cityId is sent.
                    ApiClient.getService().register(phone, code, StringUtil.md5(pwd), inviteCode, name,cities.get(selectedCityIndex).cityId).enqueue(new Callback<BaseResModel>() {
                        @Override
                        public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                            if(!isFinishing()){
                                waitingView.dismiss();
                                final BaseResModel baseRes = response.body();
                                if (baseRes != null) {
                                    if ("10001".equals(baseRes.code)) {
                                        // Only the success code moves on to
                                        // RegisterSuccessActivity. This activity is not finished
                                        // here.
                                        RegisterSuccessActivity.launch();
                                    } else {
                                        CommonTools.showToast(baseRes.message);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResModel> call, Throwable t) {
                            if(!isFinishing()){
                                waitingView.dismiss();
                                CommonTools.showToast("网络异常");
                            }
                        }
                    });
                }
                break;
            case R.id.activity_register_protocolTV:
                WebActivity.start("注册协议", "http://www.service.example/auntRegistrationAgreement");
                break;
            case R.id.activity_register_cityTV:
                // Without a loaded list, the click retries loadCities instead of opening an empty
                // picker.
                if(cities==null){
                    loadCities();
                }else {
                    showCityPicker();
                }
            default:
                break;
        }
    }

    private void showCityPicker() {
        // Names are copied in list order, so a position in the dialog maps straight back to the
        // same index in cities.
        final String[] cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cityNames[i] = cities.get(i).siteName;
        }
        // The list opens with the current selectedCityIndex already checked. Cancel leaves both
        // selectedCityIndex and cityTV unchanged.
        new AlertDialog.Builder(this).setTitle("选择城市").setIcon(R.mipmap.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The checked row is read from the dialog's list view when the user confirms,
                // because the single-choice listener below does nothing.
                selectedCityIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                cityTV.setText(cityNames[selectedCityIndex]);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setSingleChoiceItems(cityNames, selectedCityIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Locks getCodeBtn by making it unclickable and selected, then counts down 60 seconds in
     * 1-second ticks.
     */
    private synchronized void startCountdown() {
        getCodeBtn.setClickable(false);
        getCodeBtn.setSelected(true);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives the whole seconds left; for example, 42300 ms shows 42.
                getCodeBtn.setText(millisUntilFinished / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                // onFinish restores the button's clickable state, selection and label.
                // resetCountdown calls it directly while the timer is still running, and this
                // cancel stops that timer so no later tick overwrites the restored label.
                countDownTimer.cancel();
                getCodeBtn.setSelected(false);
                getCodeBtn.setClickable(true);
                getCodeBtn.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * Ends the current lock early by running the timer's onFinish. Does nothing if no code has
     * been requested yet.
     */
    private void resetCountdown() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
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
