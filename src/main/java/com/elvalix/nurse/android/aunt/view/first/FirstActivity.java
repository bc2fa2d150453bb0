/*
 * Drives the home screen: it binds the views, asks for location permission and starts location
 * updates, registers the push alias once per session, fetches system configuration to offer an app
 * update, and reloads the home summary from the server on every resume. The summary response fills
 * the counters, message list, grab-mode panel and work-state label, and is kept in firstData so
 * the work-state dialog and switchWorkState can compare against it and update it. Every server
 * call follows the same pattern: skip when offline, show the waiting indicator, then in the
 * callback hide it, stop if the activity is finishing, hand session-expired codes to
 * OrderDisplayUtils, and apply data only when the code is "10001" and data is present. Grab mode
 * and work state are switched by separate requests whose success updates the views directly
 * instead of reloading.
 */
package com.elvalix.nurse.android.aunt.view.first;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.elvalix.nurse.android.aunt.BaseApplication;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.log.Logger;
import com.elvalix.nurse.android.aunt.net.ApkDownloader;
import com.elvalix.nurse.android.aunt.service.LocationManager;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.FirstResModel;
import com.elvalix.nurse.android.aunt.model.GetSystemConfigResModel;
import com.elvalix.nurse.android.aunt.model.GrabSwitchResModel;
import com.elvalix.nurse.android.aunt.model.SwitchGrabResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.msg.MsgActivity;
import com.elvalix.nurse.android.aunt.view.my.MyActivity;
import com.elvalix.nurse.android.aunt.view.my.account.MyAccountActivity;
import com.elvalix.nurse.android.aunt.view.order.center.OrderCenterActivity;
import com.elvalix.nurse.android.aunt.view.order.grab.center.GrabOrderActivity;
import com.elvalix.nurse.android.aunt.view.web.WebActivity;
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Set;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

public class FirstActivity extends BaseActivity {
    private static final String TAG = "FirstActivity";
    @Bind(R.id.activity_first_msgNumLayout)
    RelativeLayout msgNumLayout;
    @Bind(R.id.activity_first_msgTV)
    TextView msgNumTV;
    @Bind(R.id.activity_first_toolbar_helpTV)
    TextView helpTV;
    @Bind(R.id.activity_first_toolbar)
    Toolbar toolbar;
    @Bind(R.id.view_first_head_dateTV)
    TextView dateTV;
    @Bind(R.id.view_first_head_numTV)
    TextView headNumTV;
    @Bind(R.id.view_first_head_workStateTV)
    TextView workStateTV;
    @Bind(R.id.activity_first_myOrderLayout)
    LinearLayout myOrderLayout;
    @Bind(R.id.activity_first_myInfoLayout)
    LinearLayout myInfoLayout;
    @Bind(R.id.activity_first_listView)
    MyRecyclerView recyclerView;
    @Bind(R.id.activity_first_pullRefresh)
    PullToRefreshLayout pullRefreshLayout;

    @Bind(R.id.activity_first_waitGrabNumTv)
    TextView waitGrabNumTv;
    @Bind(R.id.activity_first_enterGrabIV)
    ImageView enterGrabIV;
    @Bind(R.id.activity_first_grabStateLayout)
    LinearLayout grabStateLayout;
    @Bind(R.id.activity_first_startGrabIV)
    ImageView notGrabStateIV;
    @Bind(R.id.activity_first_noMsgLayout)
    LinearLayout noMsgLayout;
    @Bind(R.id.activity_first_stopGrabView)
    View stopGrapView;
    private FirstMsgAdapter msgAdapter;
    /**
     * Holds the latest summary request so onDestroy can cancel it; each loadFirstData replaces it,
     * so only the most recent one is cancelled.
     */
    Call<BaseResModel<FirstResModel>> firstCall;
    Call<BaseResModel<SwitchGrabResModel>> grabSwitchCall;
    /**
     * Null until loadSystemConfig succeeds; the personal-info entry and the storage branch in
     * onActivityResult do nothing while it is null.
     */
    public GetSystemConfigResModel systemConfig;
    /**
     * Request codes let onActivityResult tell which settings visit returned: location, or storage
     * before an update download.
     */
    private static final int REQUEST_CODE_SETTINGS = 2;
    private static final int REQUEST_CODE_STORAGE_SETTINGS = 3;
    /**
     * Null until the first accepted summary response; the work-state dialog is not opened before
     * then, which lets switchWorkState write to it without a null check.
     */
    private FirstResModel firstData;//首页数据

    /**
     * Index into the work-state dialog's choices, 0 for working and 1 for idle; it is preset from
     * the current status each time the dialog opens and changed by the radio choice.
     */
    private int workStateSelection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        //推送相关
        JPushInterface.resumePush(BaseApplication.getAppContext());
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        requestLocationPermission();
        loadSystemConfig();
        // The alias is sent only while the session flag is unset; the callback sets the flag on
        // response code 0 and clears it otherwise, so a failed registration is retried on the next
        // onCreate.
        if (!UserSession.getInstance().isAliasSet()) {
            //极光推送 注册别名
            JPushInterface.setAlias(this, UserSession.getInstance().getUser().alias, new TagAliasCallback() {
                @Override
                public void gotResult(int responseCode, String alias, Set<String> tags) {
                    if (responseCode == 0) {
                        UserSession.getInstance().setAliasSet(true);
                    } else {
                        UserSession.getInstance().setAliasSet(false);
                    }
                }
            });
        }
        Logger.log(TAG, UserSession.getInstance().getUser().auntId);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firstCall != null) {
            firstCall.cancel();
        }
        if (grabSwitchCall != null) {
            grabSwitchCall.cancel();
        }
    }

    /**
     * requestEach emits one Permission for the single location permission. If it is granted,
     * location updates start. If it is denied, a dialog appears whose confirm button opens this
     * app's settings with REQUEST_CODE_SETTINGS, so onActivityResult can re-check. After
     * subscribing, the method also sets up the pull-to-refresh list and the date header, which is
     * why onCreate must call it after binding.
     */
    private void requestLocationPermission() {
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        Log.i(TAG, "Permission result " + permission);
                        if (permission.granted) {
                            LocationManager.getInstance().startLocation();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FirstActivity.this);
                            builder.setIcon(R.mipmap.ic_launcher);
                            builder.setTitle("定位失败");
                            builder.setMessage("定位失败,将直接影响你的接单服务,有可能您禁止了该应用获取位置的权限,请到设置里边解除该禁止.");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openAppSettings(REQUEST_CODE_SETTINGS);//开启应用程序设置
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
                    }
                });

        // onRefresh is empty and only onLoadMore reloads the summary; loadFirstData calls
        // finishRefreshAndLoad on success, on failure and when offline, so the indicator is closed
        // on each of those paths.
        pullRefreshLayout.setFooterRefresh(false);
        pullRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(View pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(View pullToRefreshLayout) {
                loadFirstData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        msgAdapter = new FirstMsgAdapter(this);
        recyclerView.setAdapter(msgAdapter);
        DateTime nowTime = DateTime.now();
        // Joda treats characters outside a–z and A–Z as literal text, so the Chinese characters
        // and the weekday text pass through unchanged. On a Monday the pattern yields the year,
        // month and day followed by two spaces and 星期一.
        dateTV.setText(nowTime.toString("yyyy年MM月dd日  " + getWeekdayText(nowTime)));
    }

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @OnClick({R.id.activity_first_msgNumLayout, R.id.activity_first_toolbar_helpTV,
            R.id.activity_first_enterGrabTV,
            R.id.activity_first_stopGrabView,
            R.id.activity_first_myOrderLayout,
            R.id.activity_first_myInfoLayout,
            R.id.activity_first_enterGrabIV,
            R.id.activity_first_startGrabIV,
            R.id.view_first_head_dateLayout,
            R.id.view_first_head_workStateTV})
    void onClick(View v) {
        // One handler serves every bound click, and taps that need data not yet loaded are
        // silently ignored: work state needs firstData and personal info needs systemConfig. Stop
        // sends 0 and start sends 1 to switchGrab, and the text and image entries to grab mode
        // open the same screen.
        switch (v.getId()) {
            case R.id.activity_first_msgNumLayout:
                ActivityManager.builder().setTargetClass(MsgActivity.class).start();
                break;
            case R.id.activity_first_toolbar_helpTV:
                WebActivity.start("帮助", "http://www.help.example/auntHelp");
                break;
            case R.id.view_first_head_dateLayout:
                MyAccountActivity.start();
                break;
            case R.id.view_first_head_workStateTV:
                if (firstData != null) {
                    showWorkStateDialog();
                }
                break;
            case R.id.activity_first_myOrderLayout:
                ActivityManager.builder().setTargetClass(OrderCenterActivity.class).start();
                break;
            case R.id.activity_first_myInfoLayout:
                if (systemConfig != null){
                    MyActivity.launch(systemConfig.customerServicePhone);
                }
                break;
            case R.id.activity_first_stopGrabView:
                switchGrab(0);
                break;
            case R.id.activity_first_enterGrabTV:
            case R.id.activity_first_enterGrabIV:
                GrabOrderActivity.start();
                break;
            case R.id.activity_first_startGrabIV:
                switchGrab(1);
                break;
        }
    }

    private void showWorkStateDialog() {
        // Index 0 is working and 1 is idle, the same indices workStateSelection uses.
        String stateArray[] = {"工作中", "空闲中"};
        // A missing status reads as idle, as the label shows it.
        if (firstData.workStatus == null || firstData.workStatus == 0) {
            workStateSelection = 1;
        } else {
            workStateSelection = 0;
        }
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("切换工作状态？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirm compares the chosen index with the current status and sends a
                        // request only when they differ. Choosing working with status null or 0
                        // sends 1. Choosing idle sends 0 only for a non-null, non-zero status,
                        // since a null status already displays as idle. Example: workStatus 1
                        // presets index 0; the user picks idle, so the check below passes and
                        // switchWorkState(0) runs.
                        if (workStateSelection == 0) {
                            if (firstData.workStatus == null || firstData.workStatus != 1) {
                                switchWorkState(1);
                            }
                        } else {
                            if (firstData.workStatus != null && firstData.workStatus != 0) {
                                switchWorkState(0);
                            }
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setSingleChoiceItems(stateArray, workStateSelection, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        workStateSelection = which;
                    }
                })
                .create().show();
    }

    /**
     * Fetches the home summary for the current user's auntId and applies it to the views; it is
     * called from onResume and from the list's load-more gesture.
     */
    private void loadFirstData() {
        if (!ApiClient.isNetworkAvailable()) {
            pullRefreshLayout.finishRefreshAndLoad();//刷新完毕
            CommonTools.showToast("请检查您的网络状态");
            return;
        }
        showWaiting();
        Call<BaseResModel<FirstResModel>> call = ApiClient.getService().getFirstData(UserSession.getInstance().getUser().auntId);
        firstCall = call;
        call.enqueue(new Callback<BaseResModel<FirstResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<FirstResModel>> call, Response<BaseResModel<FirstResModel>> response) {
                // The finishing check runs before any view work, so a response arriving while the
                // activity closes leaves the views and waiting indicator untouched.
                if (FirstActivity.this.isFinishing()) {
                    return;
                }
                hideWaiting();
                pullRefreshLayout.finishRefreshAndLoad();//刷新完毕
                BaseResModel<FirstResModel> baseResModel = response.body();
                if (baseResModel == null) {
                    CommonTools.showToast("网络异常");
                    return;
                }
                // Session expiry is checked before the success code, so OrderDisplayUtils handles
                // it whatever the data. A "10001" code with null data falls through silently, and
                // any other code shows the server message.
                if (OrderDisplayUtils.isSessionExpired(baseResModel.code)) {
                    OrderDisplayUtils.handleSessionExpired(baseResModel.code);
                } else if ("10001".equals(baseResModel.code) && baseResModel.data != null) {
                    firstData = baseResModel.data;
                    headNumTV.setText("已完成" + baseResModel.data.hisOrder + "单 可提现" + baseResModel.data.accountOver + "元");
                    if (baseResModel.data.nsMessageVo == null || baseResModel.data.nsMessageVo.size() == 0) {
                        setMessageListVisible(false);//显示无消息布局
                    } else {
                        setMessageListVisible(true);//显示消息列表布局
                        msgAdapter.setData(baseResModel.data.nsMessageVo);//数据
                    }
                    //0不在抢单状态 1在抢单状态
                    if (baseResModel.data.grabSingleStatus == 0) {
                        setGrabState(false);
                    } else {
                        setGrabState(true);
                        waitGrabNumTv.setText(baseResModel.data.waitRobOrderSum + "单待抢");
                    }
                    // Only 1 shows working; 0, null or any other value shows idle.
                    if (baseResModel.data.workStatus != null && baseResModel.data.workStatus == 1) {
                        workStateTV.setText("工作中");
                    } else {
                        workStateTV.setText("空闲中");
                    }

                    // The badge is hidden for 0 and otherwise shows the count, which concatenation
                    // with "" turns into text for setText.
                    if (baseResModel.data.messageSum != 0) {
                        msgNumTV.setVisibility(View.VISIBLE);
                        msgNumTV.setText("" + baseResModel.data.messageSum);
                    } else {
                        msgNumTV.setVisibility(View.GONE);
                    }
                } else {
                    CommonTools.showToast(baseResModel.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<FirstResModel>> call, Throwable t) {
                Logger.log(TAG, "onFailure");
                hideWaiting();
                pullRefreshLayout.finishRefreshAndLoad();//刷新完毕
                if (FirstActivity.this.isFinishing()) {
                    return;
                }
                CommonTools.showToast("网络获取失败");
            }
        });
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    long lastBackPressTime = 0L;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000) {
            CommonTools.showToast("再点击一次退出应用");
            lastBackPressTime = now;
        } else {
            ActivityManager.getInstance().finishAllActivities();
        }
    }

    /**
     * Joda's getDayOfWeek returns 1 for Monday through 7 for Sunday, so each case appends the
     * matching weekday character after 星期, with 7 giving 天.
     */
    private String getWeekdayText(DateTime nowTime) {
        StringBuilder weekStrBuilder = new StringBuilder();
        weekStrBuilder.append("星期");
        switch (nowTime.getDayOfWeek()) {
            case 1:
                weekStrBuilder.append("一");
                break;
            case 2:
                weekStrBuilder.append("二");
                break;
            case 3:
                weekStrBuilder.append("三");
                break;
            case 4:
                weekStrBuilder.append("四");
                break;
            case 5:
                weekStrBuilder.append("五\ufe0f");
                break;
            case 6:
                weekStrBuilder.append("六");
                break;
            case 7:
                weekStrBuilder.append("天");
                break;
        }
        return weekStrBuilder.toString();
    }

    /**
     * Shows exactly one of the message list or the empty-message layout.
     */
    private void setMessageListVisible(boolean isVisible) {
        if (isVisible) {
            pullRefreshLayout.setVisibility(View.VISIBLE);
            noMsgLayout.setVisibility(View.GONE);
        } else {
            pullRefreshLayout.setVisibility(View.GONE);
            noMsgLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows either the grab-mode panel or the start button, never both; callers set the waiting
     * count separately when turning grab mode on.
     */
    void setGrabState(boolean isGrabState) {
        if (isGrabState) {
            grabStateLayout.setVisibility(View.VISIBLE);
            notGrabStateIV.setVisibility(View.GONE);
        } else {
            notGrabStateIV.setVisibility(View.VISIBLE);
            grabStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 启动/关闭抢单模式
     */
    private void switchGrab(final int switchState) {
        if (!ApiClient.isNetworkAvailable()) {
            return;
        }
        showWaiting();
        Call<BaseResModel<SwitchGrabResModel>> call = ApiClient.getService().switchGrab(UserSession.getInstance().getUser().auntId, "" + switchState);
        grabSwitchCall = call;
        call.enqueue(new Callback<BaseResModel<SwitchGrabResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<SwitchGrabResModel>> call, Response<BaseResModel<SwitchGrabResModel>> response) {
                hideWaiting();
                if (FirstActivity.this.isFinishing()) {
                    return;
                }
                BaseResModel<SwitchGrabResModel> baseResModel = response.body();
                if (baseResModel == null) {
                    CommonTools.showToast("网络异常");
                    return;
                }
                if (OrderDisplayUtils.isSessionExpired(baseResModel.code)) {
                    OrderDisplayUtils.handleSessionExpired(baseResModel.code);
                } else if ("10001".equals(baseResModel.code) && baseResModel.data != null) {
                    if (switchState == 0) {
                        setGrabState(false);
                    } else {
                        setGrabState(true);
                        waitGrabNumTv.setText(baseResModel.data.waitRobOrderSum + "单待抢");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<SwitchGrabResModel>> call, Throwable t) {
                hideWaiting();
                if (FirstActivity.this.isFinishing()) {
                    return;
                }
                CommonTools.showToast("网络获取失败");
            }
        });
    }

    /**
     * 切换工作中工作状态
     */
    private void switchWorkState(final int switchState) {
        if (!ApiClient.isNetworkAvailable()) {
            return;
        }
        showWaiting();
        Call<BaseResModel<SwitchGrabResModel>> call = ApiClient.getService().switchWorkStatus(UserSession.getInstance().getUser().auntId, "" + switchState);
        call.enqueue(new Callback<BaseResModel<SwitchGrabResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<SwitchGrabResModel>> call, Response<BaseResModel<SwitchGrabResModel>> response) {
                hideWaiting();
                if (FirstActivity.this.isFinishing()) {
                    return;
                }
                BaseResModel<SwitchGrabResModel> baseResModel = response.body();
                if (baseResModel == null) {
                    CommonTools.showToast("网络异常");
                    return;
                }
                if (OrderDisplayUtils.isSessionExpired(baseResModel.code)) {
                    OrderDisplayUtils.handleSessionExpired(baseResModel.code);
                } else if ("10001".equals(baseResModel.code) && baseResModel.data != null) {
                    if (switchState == 1) {
                        firstData.workStatus = 1;
                        workStateTV.setText("工作中");
                    } else {
                        firstData.workStatus = 0;
                        workStateTV.setText("空闲中");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<SwitchGrabResModel>> call, Throwable t) {
                hideWaiting();
                if (FirstActivity.this.isFinishing()) {
                    return;
                }

                CommonTools.showToast("网络获取失败");
            }
        });
    }

    /**
     * 第一步：使用SDK提供的Intent跳转到应用设置界面
     */
    private void openAppSettings(int requestCode) {
        // Builds a package URI for this app so the settings intent opens its own details page; the
        // result comes back to onActivityResult with the given request code.
        Uri packageURI = Uri.fromParts("package", getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivityForResult(intent, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTINGS) {
            //第二步：判断权限是否开启
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager.getInstance().startLocation();
            }
        }
        if (requestCode == REQUEST_CODE_STORAGE_SETTINGS) {
            if (systemConfig != null && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new ApkDownloader(systemConfig.downloadUrl).download(this);
            }
        }
    }

    /**
     * 获取系统配置
     */
    private void loadSystemConfig() {

        if (!ApiClient.isNetworkAvailable()) {
            return;
        }
        showWaiting();
        Call<BaseResModel<GetSystemConfigResModel>> call = ApiClient.getService().getSystemConfig("androidAunt", "" + 17);
        call.enqueue(new Callback<BaseResModel<GetSystemConfigResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<GetSystemConfigResModel>> call, Response<BaseResModel<GetSystemConfigResModel>> response) {
                hideWaiting();
                if (FirstActivity.this.isFinishing()) {
                    return;
                }
                BaseResModel<GetSystemConfigResModel> baseResModel = response.body();
                if (baseResModel == null) {
                    CommonTools.showToast("网络异常");
                    return;
                }
                if (OrderDisplayUtils.isSessionExpired(baseResModel.code)) {
                    OrderDisplayUtils.handleSessionExpired(baseResModel.code);
                } else if ("10001".equals(baseResModel.code) && baseResModel.data != null) {
                    systemConfig = baseResModel.data;
                    //弹出新版本提示框
                    if (!StringUtil.isEmpty(systemConfig.downloadUrl)) {
                        showUpdateDialog(systemConfig.auntAndroidMandatoryUpdate);
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResModel<GetSystemConfigResModel>> call, Throwable t) {
                hideWaiting();
                if (FirstActivity.this.isFinishing()) {
                    return;
                }
                CommonTools.showToast("网络获取失败");
            }
        });
    }

    /**
     * Shows the update log with an update button that asks for storage permission and downloads
     * when it is granted. When it is denied, the button offers the settings page with
     * REQUEST_CODE_STORAGE_SETTINGS so onActivityResult can resume the download.
     */
    private void showUpdateDialog(Integer isCompulsory) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("更新提示");
        builder.setMessage(systemConfig.updateLog);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new RxPermissions(FirstActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                if (permission.granted) {
                                    new ApkDownloader(systemConfig.downloadUrl).download(FirstActivity.this);
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(FirstActivity.this);
                                    builder.setIcon(R.mipmap.ic_launcher);
                                    builder.setTitle("存储卡读写权限");
                                    builder.setMessage("示例应用升级需要存储卡读写权限.");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            openAppSettings(REQUEST_CODE_STORAGE_SETTINGS);//开启应用程序设置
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
                            }
                        });
            }
        });
        // A cancel button is added only when isCompulsory is exactly 0; null or any other value
        // leaves update as the only button.
        if (isCompulsory != null && isCompulsory == 0) {//非强制更新
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Back presses and outside touches cannot dismiss the dialog, so a compulsory update
        // leaves no way around it.
        builder.setCancelable(false);
        builder.show();
    }
}
