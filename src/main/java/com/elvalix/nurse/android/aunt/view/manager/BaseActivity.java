/*
 * Base class for every screen: it locks portrait, registers with ActivityManager for its whole
 * lifetime, and delivers the intent extras to handleArguments on the first onStart. It also
 * forwards lifecycle events to Glide and the Umeng analytics agent. Subclasses implement
 * handleArguments and may call showWaiting and hideWaiting once onCreate has run.
 */
package com.elvalix.nurse.android.aunt.view.manager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.elvalix.nurse.android.aunt.widget.WaitingView;
import com.umeng.analytics.MobclickAgent;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    // 为true时在首次onStart中处理传入的参数
    private boolean argumentsHandled = true;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);           // 锁定竖屏
        super.onCreate(savedInstanceState);
        // Registration here and removal in onDestroy keep ActivityManager's list to live
        // activities, in creation order.
        ActivityManager.getInstance().addActivity(this);
        waitingView = new WaitingView(this);
    }

    protected void showWaiting() {
        waitingView.show();
    }

    protected void hideWaiting() {
        waitingView.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag clears on the first pass, so returning from another screen does not reapply the
        // original intent extras; later data arrives only through direct handleArguments calls
        // such as ActivityManager's reuse path.
        if (argumentsHandled) {
            argumentsHandled = false;
            handleArguments(getIntent().getExtras());
        }
        Glide.with(this).onStart();          // 通知Glide页面已启动
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Glide.with(this).onStop();         // 通知Glide页面已停止
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);     // 从Activity栈中移除
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this also pops the top list entry unless it is the only
        // one left.
        ActivityManager.getInstance().finishTopActivity();
    }

    /**
     * 处理传入参数
     *
     * @param arguments   传入参数
     */
    abstract public void handleArguments(Bundle arguments);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = false;
        switch (item.getItemId()) {
            // Toolbar上的返回按钮
            case android.R.id.home:
                // The toolbar's up arrow follows the same path as the hardware back key.
                onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }
}
