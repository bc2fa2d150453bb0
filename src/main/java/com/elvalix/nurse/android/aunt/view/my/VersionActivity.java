/*
 * Shows a version screen with a back-arrow toolbar and a single line of text built once in
 * onCreate.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

public class VersionActivity extends BaseActivity {

    @Bind(R.id.activity_version_toolbar)
    Toolbar toolBar;
    @Bind(R.id.activity_version_versionTV)
    TextView versionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The text joins a fixed prefix, the version name from CommonTools, a hyphen and the
        // constant 17, so a version name of 1.2.0 gives the prefix followed by 1.2.0-17.
        versionTV.setText("示例阿姨端"+ CommonTools.getInstance().getVersionName()+"-"+17);
    }



    @Override
    public void handleArguments(Bundle b) {

    }
}
