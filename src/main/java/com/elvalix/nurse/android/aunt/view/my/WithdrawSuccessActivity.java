/*
 * Confirms a completed withdrawal and sends both ways out of the screen, the toolbar's up arrow
 * and the back key, to MyAccountActivity instead of the withdraw form.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.my.account.MyAccountActivity;

public class WithdrawSuccessActivity extends BaseActivity {

    @Bind(R.id.activity_withdraw_success_toolBar)
    Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    public static void start() {
        ActivityManager.builder().setTargetClass(WithdrawSuccessActivity.class).start();
    }

    @Override
    public void handleArguments(Bundle b) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Opens the account screen with setReuseExisting(true) passed to ActivityManager,
                // and returns true to mark the up arrow as handled.
                ActivityManager.builder().setTargetClass(MyAccountActivity.class).setReuseExisting(true).start();
                return true;
        }
        // Any other menu item returns false and is left to other handlers.
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default back handling does not run and back
        // takes the same route as the up arrow.
        ActivityManager.builder().setTargetClass(MyAccountActivity.class).setReuseExisting(true).start();
    }
}
