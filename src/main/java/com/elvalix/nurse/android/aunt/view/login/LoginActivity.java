/*
 * Login screen. On creation it binds its views, installs the toolbar and requests the system
 * configuration, and on each start it refills the phone field from UserSession and clears the
 * password. The click handler validates the phone and password before login sends them with the
 * push registration id. On an accepted, enabled account it saves the session and opens
 * FirstActivity. The fetched configuration is held in systemConfig, which both the
 * customer-service dialog and the update dialog read. The update path asks for storage permission,
 * falls back to the app settings screen, and downloads on return if access was granted.
 */
package com.elvalix.nurse.android.aunt.view.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.elvalix.nurse.android.aunt.BaseApplication;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.log.Logger;
import com.elvalix.nurse.android.aunt.net.ApkDownloader;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.net.api.NetworkState;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.GetSystemConfigResModel;
import com.elvalix.nurse.android.aunt.model.LoginResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.user.forgetpwd.ForgetPwdActivity;
import com.elvalix.nurse.android.aunt.view.user.register.RegisterActivity;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    /**
     * Request code that links the settings screen opened by openAppSettings to the check in
     * onActivityResult.
     */
    private final static int REQUEST_CODE_SETTINGS = 1;

    @Bind(R.id.activity_login_toolbar_registerTv)
    TextView registerTv;//注册

    @Bind(R.id.activity_login_toolbar)
    Toolbar toolbar;

    @Bind(R.id.activity_login_phoneEdit)
    EditText phoneEdit;//手机号

    @Bind(R.id.activity_login_pwdEdit)
    EditText pwdEdit;//密码

    @Bind(R.id.activity_login_btnLogin)
    Button btnLogin;//登陆

    @Bind(R.id.activity_login_forgetPwdTV)
    TextView forgetPwdTV;//忘记密码

    @Bind(R.id.activity_login_contactTV)
    TextView contactTV;//联系客服

    /**
     * Stays null until a loadSystemConfig response arrives with data. Until then the contact
     * button does nothing and onActivityResult skips the download.
     */
    public GetSystemConfigResModel systemConfig;

    /**
     * Bundle key that handleArguments reads to prefill the phone field.
     */
    public static final String PHONE_KEY = "phone";

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint.
     */
    long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        // Must follow setContentView, because the binder looks up views in the inflated layout and
        // fails on any missing id.
        ButterKnife.bind(this);
        // A single space as the title, so the toolbar shows no visible title text.
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        init();
        Logger.log(TAG, Build.MODEL);
        // Runs once per creation, so the update check and the saved hotline are repeated only when
        // the activity is created again.
        loadSystemConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the register or forgot-password screens.
        // The phone field takes the value from the refreshed UserSession, and any typed password
        // is cleared.
        UserSession.getInstance().refresh();
        phoneEdit.setText(UserSession.getInstance().getPhone());
        pwdEdit.setText(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {


    }

    @OnClick({R.id.activity_login_btnLogin, R.id.activity_login_forgetPwdTV, R.id.activity_login_contactTV, R.id.activity_login_toolbar_registerTv})

    void onClick(View v) {
        // Shared handler for the four clickable views; the clicked view's id chooses the action.
        switch (v.getId()) {
            case R.id.activity_login_btnLogin:
                String phoneNum = phoneEdit.getText().toString();
                String pwd = pwdEdit.getText().toString();
                // The checks run in order and stop at the first failure with a toast: empty phone,
                // invalid phone, empty password, password format, then no network. login is called
                // only when all of them pass.
                if (StringUtil.isEmpty(phoneNum)) {
                    CommonTools.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobileNumber(phoneNum)) {
                    CommonTools.showToast("请输入正确手机号码");
                    return;
                }
                if (StringUtil.isEmpty(pwd)) {
                    CommonTools.showToast("请输入密码");
                    return;
                }
                if (!StringUtil.isValidPassword(pwd)) {
                    CommonTools.showToast("密码格式为数字和字母6~10位");
                    return;
                }
                    if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
                        CommonTools.showToast("请检查您的网络状态");
                        return;
                    }
                    // The password is passed through StringUtil.md5 here, so login never receives
                    // the typed text itself.
                    login(phoneNum, StringUtil.md5(pwd));
                break;
            case R.id.activity_login_forgetPwdTV:
                ActivityManager.builder().setTargetClass(ForgetPwdActivity.class).start();
                break;
            case R.id.activity_login_contactTV:
                // Without a loaded configuration the tap is silently ignored. With one, confirming
                // opens the dialer with the configured number through ACTION_DIAL, which does not
                // place the call itself.
                if (systemConfig != null) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle("联系客服");
                    builder.setMessage(systemConfig.customerServicePhone);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + systemConfig.customerServicePhone));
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
            case R.id.activity_login_toolbar_registerTv:
                ActivityManager.builder().setTargetClass(RegisterActivity.class).start();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // a second press within two seconds exits the app
        if (now - lastBackPressTime > 2000) {
            CommonTools.showToast("再点击一次退出应用");
            lastBackPressTime = now;
        } else {
            // Example: with lastBackPressTime at 10000, a press at 11500 is a gap of 1500, not
            // over 2000, so every activity is finished. A press at 12500 is a gap of 2500, so the
            // hint shows again and the timer resets.
            ActivityManager.getInstance().finishAllActivities();
        }
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Does nothing for a null bundle or for one without PHONE_KEY.
        if (bundle == null) return;
        if (bundle.containsKey(PHONE_KEY)) {
            phoneEdit.setText(bundle.getString(PHONE_KEY));
        }
    }

    private void login(final String phoneNum, final String pwd) {
        // The network check is repeated here, so any caller is stopped too. showWaiting runs only
        // after the check passes, so every path that shows the indicator reaches hideWaiting in
        // onResponse or onFailure.
        if (ApiClient.getInstance().getNetworkState() == NetworkState.NONE) {
            CommonTools.showToast("请检查您的网络状态");
            return;
        }
        showWaiting();
        // The push registration id is sent as the alias argument of the login request.
        String alias = JPushInterface.getRegistrationID(BaseApplication.getAppContext());
        ApiClient.getService().login(phoneNum, pwd, alias).enqueue(new retrofit2.Callback<BaseResModel<LoginResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<LoginResModel>> call, Response<BaseResModel<LoginResModel>> response) {
                // Hidden first so the indicator closes on every response. A null body then
                // produces no message at all.
                hideWaiting();
                BaseResModel<LoginResModel> baseResModel = response.body();
                if (baseResModel != null) {
                    // Proceeds only when code is "10001" and data is present; any other code shows
                    // the server's message. Within that, accountStatus "1" saves the login info
                    // and phone and opens FirstActivity, and any other status shows the
                    // not-enabled toast.
                    if ("10001".equals(baseResModel.code) && baseResModel.data != null) {
                        if ("1".equals(baseResModel.data.accountStatus)) {
                            UserSession.getInstance().saveLoginInfo(baseResModel.data);
                            UserSession.getInstance().savePhone(phoneNum);
                            ActivityManager.builder().setTargetClass(FirstActivity.class).start();
                        } else {
                            CommonTools.showToast("您的账号未启用");
                        }
                    } else {
                        CommonTools.showToast(baseResModel.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<LoginResModel>> call, Throwable t) {
                // Network or conversion failures close the indicator and show a generic failure
                // toast; no session data changes.
                hideWaiting();
                CommonTools.showToast("登陆失败");
            }
        });
    }

    private void loadSystemConfig() {
        // With no network, no request is sent, no waiting indicator appears and systemConfig stays
        // null.
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            ApiClient.getService().getSystemConfig(
                    "androidAunt", "17").enqueue(new retrofit2.Callback<BaseResModel<GetSystemConfigResModel>>() {

                @Override
                public void onResponse(Call<BaseResModel<GetSystemConfigResModel>> call, Response<BaseResModel<GetSystemConfigResModel>> response) {
                    hideWaiting();
                    // Responses that arrive after the activity has begun finishing are dropped, so
                    // no dialog or toast targets a closing screen. The waiting indicator is still
                    // hidden before this check.
                    if (!isFinishing()) {
                        BaseResModel<GetSystemConfigResModel> baseResModel = response.body();
                        if (baseResModel != null) {
                            // A session-expired code is handed to OrderDisplayUtils and ends
                            // processing. Codes other than that and "10001" are ignored silently.
                            if (OrderDisplayUtils.isSessionExpired(baseResModel.code)) {
                                OrderDisplayUtils.handleSessionExpired(baseResModel.code);
                            } else if ("10001".equals(baseResModel.code)) {
                                if (baseResModel.data != null) {
                                    systemConfig = baseResModel.data;
                                    /**
                                     * 持久化保存 客服热线
                                     */
                                    UserSession.getInstance().saveCustomerServicePhone(systemConfig.customerServicePhone);
                                    // The config is stored and the hotline saved in every case;
                                    // the update dialog appears only when a download URL is
                                    // present.
                                    if (!StringUtil.isEmpty(systemConfig.downloadUrl)) {
                                        showUpdateDialog(systemConfig.auntAndroidMandatoryUpdate);
                                    }
                                }
                            }
                        } else {
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<GetSystemConfigResModel>> call, Throwable t) {
                    hideWaiting();
                    if (!isFinishing()) {
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }


    /**
     * Builds a non-cancelable dialog showing systemConfig.updateLog, so systemConfig must already
     * be set. Example: mandatoryUpdate 0 adds a cancel button. Null or 1 leaves only the update
     * button, and because back presses and outside taps cannot dismiss the dialog, the user can
     * only choose to update.
     */
    private void showUpdateDialog(Integer mandatoryUpdate) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("更新提示");
        builder.setMessage(systemConfig.updateLog);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RxPermissions rxPermissions = new RxPermissions(LoginActivity.this);
                // requestEach emits one Permission result for the storage permission. If it is
                // granted the download starts; otherwise a dialog offers to open the app settings
                // screen.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        onPermissionResult(permission);
                    }

                    public void onPermissionResult(Permission permission) {
                        if (permission.granted) {
                            ApkDownloader apkDownloader = new ApkDownloader(systemConfig.downloadUrl);
                            apkDownloader.download(LoginActivity.this);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setTitle("存储卡读写权限");
                            builder.setMessage("家政助手升级需要存储卡读写权限.");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    openAppSettings();
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }


                });


            }
        });
        if (mandatoryUpdate != null) {
            if (mandatoryUpdate == 0) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        }

        builder.setCancelable(false);
        builder.show();
    }


    private void openAppSettings() {
        // Opens this app's details page in system settings for a result, so onActivityResult can
        // retry the download when the user comes back.
        Uri packageURI = Uri.fromParts("package", getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    @Override
    @RequiresApi(api = 23)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings round trip started by openAppSettings is handled here. If storage
        // access is now granted the download starts without asking again; otherwise nothing
        // happens.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            // A screen made again while the settings were open has no configuration yet.
            if (systemConfig != null && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                ApkDownloader apkDownloader = new ApkDownloader(systemConfig.downloadUrl);
                apkDownloader.download(LoginActivity.this);
            }
        }
    }
}
