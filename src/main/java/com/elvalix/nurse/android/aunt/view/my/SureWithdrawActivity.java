/*
 * Lets the signed-in user request a withdrawal. onCreate locks the name and card fields and loads
 * the user's bank card into them. The confirm button checks that the amount and password are
 * non-empty, then sends the amount, the md5 of the password, the user's auntId and the device
 * model. Each request runs only when a network is available, shows a waiting indicator while it is
 * pending, and drops its result if the activity is finishing. A success response opens
 * WithdrawSuccessActivity.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.model.AuntBankCardResModel;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SureWithdrawActivity extends BaseActivity {

    @Bind(R.id.activity_sure_withdraw_toolBar)
    Toolbar toolbar;
    @Bind(R.id.activity_sure_withdraw_nameEdit)
    EditText nameEdit;
    @Bind(R.id.activity_sure_withdraw_cardIdEdit)
    EditText cardIdEdit;
    @Bind(R.id.activity_sure_withdraw_moneyEdit)
    EditText moneyEdit;
    @Bind(R.id.activity_sure_withdraw_pwdEdit)
    EditText pwdEdit;
    @Bind(R.id.activity_sure_withdraw_sureBtn)
    Button sureBtn;

    /**
     * Null until loadBankCard receives a success response with data, after which it holds that
     * card.
     */
    private AuntBankCardResModel bankCard;

    public static void start() {
        ActivityManager.builder().setTargetClass(SureWithdrawActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_withdraw);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        disableInputs();
        loadBankCard();
    }

    // name and card number are filled from the server and not editable
    private void disableInputs() {
        // An input type of 0 gives the field no keyboard input, while setText from the response
        // still fills it.
        nameEdit.setInputType(0);
        cardIdEdit.setInputType(0);
    }

    private void loadBankCard() {
        // With no network the method returns at once, with no request, no indicator and no
        // message, so both fields stay empty.
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            ApiClient.getService().getBankCard(UserSession.getInstance().getUser().auntId)
                    .enqueue(new Callback<BaseResModel<AuntBankCardResModel>>() {
                        @Override
                        public void onResponse(Call<BaseResModel<AuntBankCardResModel>> call, Response<BaseResModel<AuntBankCardResModel>> response) {
                            // The indicator is hidden before the isFinishing check, so it is
                            // dismissed even when the result is then ignored.
                            hideWaiting();
                            // A finishing activity gets no view updates or toasts from the late
                            // response.
                            if (isFinishing()) return;
                            BaseResModel<AuntBankCardResModel> body = response.body();
                            if (body != null) {
                                // Session-expiry codes are checked before the success code and
                                // passed to OrderDisplayUtils instead of being shown as a toast.
                                if (OrderDisplayUtils.isSessionExpired(body.code)) {
                                    OrderDisplayUtils.handleSessionExpired(body.code);
                                } else if ("10001".equals(body.code) && body.data != null) {
                                    nameEdit.setText(body.data.auntName);
                                    cardIdEdit.setText(body.data.bankCardNumber);
                                    bankCard = body.data;
                                } else {
                                    CommonTools.showToast(body.message);
                                }
                            } else {
                                // A null body, which Retrofit returns for a non-2xx response, gets
                                // a fixed toast instead of a server message.
                                CommonTools.showToast("网络异常");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResModel<AuntBankCardResModel>> call, Throwable t) {
                            hideWaiting();
                            if (isFinishing()) return;
                            CommonTools.showToast("网络获取失败");
                        }
                    });
        }
    }

    @OnClick(R.id.activity_sure_withdraw_sureBtn)
    void onClicked(View v) {
        // There is only one case, matching the single id in @OnClick, so any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.activity_sure_withdraw_sureBtn:
                String money = moneyEdit.getText().toString();
                String pwd = pwdEdit.getText().toString();
                // Only emptiness is checked here, so an amount such as 0 or abc is sent unchanged
                // for the server to judge.
                if (StringUtil.isEmpty(money)) {
                    CommonTools.showToast("请输入金额");
                    // When both fields are empty, only this toast appears, because break leaves
                    // the switch before the password check and no request is made.
                    break;
                }
                if (StringUtil.isEmpty(pwd)) {
                    CommonTools.showToast("请输入登录密码");
                    break;
                }
                // The server receives the md5 result, not the typed password.
                withdraw(money, StringUtil.md5(pwd));
                break;
        }
    }

    @Override
    public void handleArguments(Bundle b) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void withdraw(String money, String pwd) {
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            ApiClient.getService().withdraw(UserSession.getInstance().getUser().auntId,money,pwd,Build.MODEL).enqueue(new Callback<BaseResModel>() {
                @Override
                public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                    hideWaiting();
                    if (isFinishing()) return;
                    BaseResModel check = response.body();
                    if (check != null) {
                        if(OrderDisplayUtils.isSessionExpired(check.code)){
                            OrderDisplayUtils.handleSessionExpired(check.code);
                        }else if("10001".equals(check.code)){
                            WithdrawSuccessActivity.start();
                            CommonTools.showToast("提现成功");
                        }else {
                            CommonTools.showToast(check.message);
                        }
                    } else {
                        CommonTools.showToast("网络异常");
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel> call, Throwable t) {
                    hideWaiting();
                    if (isFinishing()) return;
                    CommonTools.showToast("网络获取失败");
                }
            });
        }
    }
}
