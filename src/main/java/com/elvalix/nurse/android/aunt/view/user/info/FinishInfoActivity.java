/*
 * Shows a form of rows: it binds seventeen views, gives ten of them one shared click listener, and
 * writes a skill text returned through handleArguments into the skill row. Back presses work as on
 * the basic-info screen: a first press shows a toast, and a second within two seconds closes every
 * activity through ActivityManager.
 */
package com.elvalix.nurse.android.aunt.view.user.info;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.widget.WaitingView;

public class FinishInfoActivity extends BaseActivity {

    @Bind(R.id.activity_finish_info_toolbar_backTv)
    TextView backTv;
    @Bind(R.id.activity_finish_info_skillTv)
    TextView skillTv;
    @Bind(R.id.activity_finish_info_skillLayout)
    RelativeLayout skillLayout;
    @Bind(R.id.activity_finish_info_experienceTv)
    TextView experienceTv;
    @Bind(R.id.activity_finish_info_experienceLayout)
    RelativeLayout experienceLayout;
    @Bind(R.id.activity_finish_info_isMarriedTv)
    TextView isMarriedTv;
    @Bind(R.id.activity_finish_info_isMarriedLayout)
    RelativeLayout isMarriedLayout;
    @Bind(R.id.activity_finish_info_eduTv)
    TextView eduTv;
    @Bind(R.id.activity_finish_info_eduLayout)
    RelativeLayout eduLayout;
    @Bind(R.id.activity_finish_info_restPerMonthTv)
    TextView restPerMonthTv;
    @Bind(R.id.activity_finish_info_restPerMonthLayout)
    RelativeLayout restPerMonthLayout;
    @Bind(R.id.activity_finish_info_curCityTv)
    TextView curCityTv;
    @Bind(R.id.activity_finish_info_curCityLayout)
    RelativeLayout curCityLayout;
    @Bind(R.id.activity_finish_info_btnNext)
    Button btnNext;
    @Bind(R.id.activity_finish_info_areaTv)
    TextView areaTv;
    @Bind(R.id.activity_finish_info_areaLayout)
    RelativeLayout areaLayout;

    @Bind(R.id.activity_finish_info_toolbar_notNow)
    TextView notNow;

    private WaitingView waitingView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_info);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        waitingView = new WaitingView(this);

        // Ten views share the one listener, which switches on the view id: the back and skip
        // texts, the seven row layouts and the Next button.
        backTv.setOnClickListener(onClickListener);
        skillLayout.setOnClickListener(onClickListener);
        experienceLayout.setOnClickListener(onClickListener);
        isMarriedLayout.setOnClickListener(onClickListener);
        eduLayout.setOnClickListener(onClickListener);
        restPerMonthLayout.setOnClickListener(onClickListener);
        curCityLayout.setOnClickListener(onClickListener);
        areaLayout.setOnClickListener(onClickListener);
        btnNext.setOnClickListener(onClickListener);
        notNow.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    break;
            }
        }
    };

    /**
     * WorkSkillActivity sends the chosen skills back under "WorkSkill".
     */
    @Override
    public void handleArguments(Bundle bundle) {
        // A null bundle, or one without WorkSkill, leaves the skill text unchanged; other keys are
        // ignored.
        if (bundle != null && bundle.containsKey("WorkSkill")) {
            skillTv.setText(bundle.getString("WorkSkill"));
        }

    }

    /**
     * Milliseconds of the last back press that showed the toast; it is 0 at start, so the first
     * press always shows it.
     */
    long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long cur = System.currentTimeMillis();
        // After a press at 20,000 ms, one at 21,000 ms is 1,000 ms later and closes all
        // activities, while one at 22,500 ms is past 2,000, so it shows the toast and becomes the
        // new reference time.
        if (cur - lastBackPressTime > 2000) {
            CommonTools.showToast("再点击一次退出应用");
            lastBackPressTime = cur;
        } else {
            //退出应用
            ActivityManager.getInstance().finishAllActivities();
        }
    }
}
