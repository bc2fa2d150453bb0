/*
 * Shows the full-screen welcome layout, then opens one screen and closes itself. On first launch
 * it opens the navigation screen; otherwise it opens the login screen when no user is stored, or
 * the first screen when one is. The routing runs from a runnable posted to the window's decor
 * view, so it happens after onCreate has finished rather than inside it, and push delivery is
 * stopped during creation.
 */
package com.elvalix.nurse.android.aunt.view.splash;

import android.os.Bundle;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.elvalix.nurse.android.aunt.BaseApplication;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.navigation.NavigationActivity;

/**
 * app启动界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * 初始化后跳转到对应界面
     */
    public Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            // Both results are discarded; the calls run only for whatever getInstance sets up,
            // before the session is read below.
            ApiClient.getInstance();
            CommonTools.getInstance();
            if (UserSession.getInstance().isFirstLaunch()) {
                ActivityManager.builder().setTargetClass(NavigationActivity.class).setTransitionType(ActivityManager.TRANSITION_FADE).start();
                // finish is called on every branch so the splash screen does not stay open behind
                // the screen it started.
                finish();
            } else {
                if (UserSession.getInstance().getUser() == null) {
                    ActivityManager.builder().setTargetClass(LoginActivity.class).setTransitionType(ActivityManager.TRANSITION_FADE).start();
                } else {
                    ActivityManager.builder().setTargetClass(FirstActivity.class).setTransitionType(ActivityManager.TRANSITION_FADE).start();
                }
                finish();
            }
        }
    };

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        getWindow().getDecorView().post(navigateRunnable);
        // 停止极光推送服务
        JPushInterface.stopPush(BaseApplication.getAppContext());
    }
}
