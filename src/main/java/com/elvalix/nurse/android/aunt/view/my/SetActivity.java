/*
 * Settings screen. After binding, setupToolbar makes the toolbar the action bar with an up arrow.
 * onClicked then opens the version screen or the about page in WebActivity, or logs out. Logout
 * clears the UserSession before starting LoginActivity.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.web.WebActivity;

public class SetActivity extends BaseActivity {

    @Bind(R.id.activity_set_toolbar)
    Toolbar toolbar;

    @Bind(R.id.activity_set_versionLayout)
    LinearLayout versionLayout;
    @Bind(R.id.activity_set_aboutAppLayout)
    LinearLayout aboutAppLayout;
    @Bind(R.id.activity_set_btnLogout)
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        setupToolbar();
    }

    /**
     * No extras are expected, so any incoming data is ignored.
     */
    @Override
    public void handleArguments(Bundle data) {

    }

    private void setupToolbar() {
        // Setup the Toolbar.
        setSupportActionBar(toolbar);
        // Works only after setSupportActionBar has installed the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * These three ids must match the ones the binder registers; the default case covers any other
     * id.
     */
    @OnClick({R.id.activity_set_versionLayout, R.id.activity_set_aboutAppLayout, R.id.activity_set_btnLogout})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_set_versionLayout: {
                ActivityManager.builder().setTargetClass(VersionActivity.class).start();
                break;
            }
            case R.id.activity_set_aboutAppLayout: {
                WebActivity.start("关于示例应用", "http://www.sampleapp.example/about");
                break;
            }
            case R.id.activity_set_btnLogout: {
                // The session is cleared before the navigation, and setClearTask(true) is passed
                // so LoginActivity is started with the task cleared.
                UserSession.getInstance().logout();
                ActivityManager.builder().setTargetClass(LoginActivity.class).setClearTask(true).start();
                break;
            }
            default:
                break;
        }
    }
}
