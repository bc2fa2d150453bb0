/*
 * Lets a signed-in user change their password. The submit click validates the old and new entries,
 * hashes both with MD5 and posts them for the current user's auntId. A waiting indicator shows
 * while the request runs, and the callback hides it. The callback then does one of three things:
 * handles an expired session, logs the user out and restarts at LoginActivity on success, or
 * toasts the server's message. Views are bound in onCreate before any click can arrive.
 */
package com.elvalix.nurse.android.aunt.view.user.modifypwd;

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
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPwdActivity extends BaseActivity {

    @Bind(R.id.activity_modify_pwd_toolBar)
    Toolbar toolBar;
    @Bind(R.id.activity_modify_pwd_oldEdit)
    EditText oldEdit;
    @Bind(R.id.activity_modify_pwd_newEdit)
    EditText newEdit;
    @Bind(R.id.activity_modify_pwd_submitBtn)
    Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Binding has to follow setContentView because the binder looks views up in the inflated
        // layout, and toolBar stays null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        // The up arrow relies on the bound toolbar having just been installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Ignores any bundle passed by the launcher, since the screen reads nothing from it.
     */
    @Override
    public void handleArguments(Bundle bundle) {

    }

    @OnClick({R.id.activity_modify_pwd_submitBtn,})
    void onClick(View view) {
        // Each check toasts a message and breaks out of the switch, so the request is sent only
        // when both fields are non-empty and pass isValidPassword. The old password is checked
        // first, so with both fields empty only the old-password prompt appears.
        switch (view.getId()) {
            case R.id.activity_modify_pwd_submitBtn:
                String oldPwd = oldEdit.getText().toString();
                if (StringUtil.isEmpty(oldPwd)) {
                    CommonTools.showToast("请输入旧密码");
                    break;
                } else if (!StringUtil.isValidPassword(oldPwd)) {
                    CommonTools.showToast("旧密码格式不正确");
                    break;
                }
                String newPwd = newEdit.getText().toString();
                if (StringUtil.isEmpty(newPwd)) {
                    CommonTools.showToast("请输入新密码");
                    break;
                } else if (!StringUtil.isValidPassword(newPwd)) {
                    CommonTools.showToast("新密码格式不正确");
                    break;
                }
                // Hashing happens after validation, so the format rules apply to the typed text
                // while only the MD5 digests are passed on.
                modifyPassword(StringUtil.md5(oldPwd), StringUtil.md5(newPwd));
                break;
        }
    }

    /**
     * 修改密码
     */
    private void modifyPassword(String oldPwd, String newPwd) {
        // The request and the waiting indicator are both skipped when ApiClient reports no
        // network.
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            // The service receives the new digest before the old one, the reverse of this method's
            // parameter order.
            ApiClient.getService().changePassword(UserSession.getInstance().getUser().auntId, newPwd, oldPwd).enqueue(new Callback<BaseResModel>() {
                @Override
                public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                    // The indicator is hidden before the isFinishing check so that it is dismissed
                    // even when the activity is closing. After that check, no toast or navigation
                    // is started for a finishing activity.
                    hideWaiting();
                    if (isFinishing()) {
                        return;
                    }
                    // Retrofit gives a null body for unsuccessful responses, and that case falls
                    // to the generic network-error toast below.
                    BaseResModel baseResModel = response.body();
                    if (baseResModel != null) {
                        // Success needs both the code "10001" and a non-null data. Any other code,
                        // and also "10001" with null data, falls through to the toast of the
                        // server's message.
                        if (OrderDisplayUtils.isSessionExpired(baseResModel.code)) {
                            OrderDisplayUtils.handleSessionExpired(baseResModel.code);
                        } else if ("10001".equals(baseResModel.code) && baseResModel.data != null) {
                            CommonTools.showToast("密码修改成功");
                            // The session is cleared before LoginActivity is started with
                            // setClearTask, so the user lands on the login screen signed out.
                            UserSession.getInstance().logout();
                            ActivityManager.builder().setTargetClass(LoginActivity.class).setClearTask(true).start();
                        } else {
                            CommonTools.showToast(baseResModel.message);
                        }
                    } else {
                        CommonTools.showToast("网络异常");
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel> call, Throwable t) {
                    hideWaiting();
                    if (isFinishing()) {
                        return;
                    }
                    CommonTools.showToast("网络获取失败");
                }
            });
        }
    }
}
