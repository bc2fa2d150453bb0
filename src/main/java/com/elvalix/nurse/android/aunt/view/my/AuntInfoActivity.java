/*
 * Shows the profile of the aunt in the current session. onCreate inflates the layout, binds the
 * view fields, installs the toolbar and at once requests the detail record for the session user's
 * auntId. When a reply arrives it fills the header, star rating, skill tags and basic-information
 * text views, and it reports problems with a toast. Three media rows open the certificate-photo,
 * life-photo and video screens through one shared onClick. Views are bound before the request
 * starts, so the callback always finds them set.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.image.ImageLoader;
import com.elvalix.nurse.android.aunt.model.AuntDetailInfoResModel;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.my.picture.AuntVideoActivity;
import com.elvalix.nurse.android.aunt.view.my.picture.CertificatePictureActivity;
import com.elvalix.nurse.android.aunt.view.my.picture.LifePictureActivity;
import com.elvalix.nurse.android.aunt.widget.CommentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuntInfoActivity extends BaseActivity{
    @Bind(R.id.activity_aunt_info_toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_aunt_info_headIV)
    ImageView headIV;
    @Bind(R.id.activity_aunt_info_nameTV)
    TextView nameTV;
    @Bind(R.id.activity_aunt_info_numberTV)
    TextView numberTV;
    @Bind(R.id.activity_aunt_info_commentView)
    CommentView commentView;
    @Bind(R.id.activity_aunt_info_leaderNameTV)
    TextView leaderNameTV;
    /**
     * Holds one tag view per skill. loadAuntInfo appends to it without clearing it first.
     */
    @Bind(R.id.activity_aunt_info_flexboxLayout)
    FlexboxLayout flexboxLayout;
    @Bind(R.id.activity_aunt_info_workTypeTV)
    TextView workTypeTV;
    @Bind(R.id.activity_aunt_info_nativeTV)
    TextView nativeTV;
    @Bind(R.id.activity_aunt_info_nationTV)
    TextView nationTV;
    @Bind(R.id.activity_aunt_info_religionTV)
    TextView religionTV;
    @Bind(R.id.activity_aunt_info_marriageTV)
    TextView marriageTV;
    @Bind(R.id.activity_aunt_info_ageTV)
    TextView ageTV;
    @Bind(R.id.activity_aunt_info_animalTV)
    TextView animalTV;
    @Bind(R.id.activity_aunt_info_constellationTV)
    TextView constellationTV;
    @Bind(R.id.activity_aunt_info_cityTV)
    TextView cityTV;
    @Bind(R.id.activity_aunt_info_birTV)
    TextView birTV;
    @Bind(R.id.activity_aunt_info_phoneTV)
    TextView phoneTV;
    @Bind(R.id.activity_aunt_info_eduTV)
    TextView eduTV;
    @Bind(R.id.activity_aunt_info_experienceTV)
    TextView experienceTV;
    @Bind(R.id.activity_aunt_info_languageTV)
    TextView languageTV;
    @Bind(R.id.activity_aunt_info_heightTV)
    TextView heightTV;
    @Bind(R.id.activity_aunt_info_weightTV)
    TextView weightTV;
    @Bind(R.id.activity_aunt_info_restTV)
    TextView restTV;
    /**
     * These three rows are click targets handled by onClick, not containers filled with data.
     */
    @Bind(R.id.activity_aunt_info_picLayout)
    LinearLayout picLayout;
    @Bind(R.id.activity_aunt_info_lifePicLayout)
    LinearLayout lifePicLayout;
    @Bind(R.id.activity_aunt_info_videoLayout)
    LinearLayout videoLayout;
    @Bind(R.id.activity_aunt_info_introTV)
    TextView introTV;


    /**
     * Only the target class is passed to the builder, so which aunt is shown comes from the
     * session, not from launch arguments.
     */
    public static void start() {
        ActivityManager.builder().setTargetClass(AuntInfoActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding searches this
        // hierarchy and every lookup is required.
        setContentView(R.layout.activity_aunt_info);
        ButterKnife.bind(this);

        // toolbar is non-null only after bind, so this call has to follow it. getSupportActionBar
        // then returns the toolbar-backed bar, on which the up arrow is enabled.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViews();
        // Loading starts after binding so the callback can write into bound views.
        loadAuntInfo();
    }

    private void setupViews() {

    }

    @Override
    public void handleArguments(Bundle bundle) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each annotated id maps to one case. Any other id matches no case and does nothing. Each
     * target screen is started with no arguments.
     */
    @OnClick({R.id.activity_aunt_info_picLayout, R.id.activity_aunt_info_lifePicLayout, R.id.activity_aunt_info_videoLayout})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_aunt_info_picLayout:
                CertificatePictureActivity.start();//证件照
                break;
            case R.id.activity_aunt_info_lifePicLayout:
                LifePictureActivity.start();//生活照
                break;
            case R.id.activity_aunt_info_videoLayout:
                AuntVideoActivity.start();//视频
                break;
        }
    }

    /**
     * Fetches the profile only when ApiClient reports a network. Otherwise it returns without a
     * waiting indicator or message. The request is enqueued, so the callbacks run later and must
     * allow for the activity having closed.
     */
    private void loadAuntInfo(){
        if(ApiClient.isNetworkAvailable()){
            showWaiting();
            ApiClient.getService().getAuntDetailInfo(UserSession.getInstance().getUser().auntId).enqueue(new Callback<BaseResModel<AuntDetailInfoResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<AuntDetailInfoResModel>> call, Response<BaseResModel<AuntDetailInfoResModel>> response) {
                    // The indicator is hidden before the finishing check, so it is dismissed on
                    // every reply, even one that is then ignored.
                    hideWaiting();
                    // A reply that arrives after the screen started closing is dropped, so no view
                    // or toast is touched.
                    if (isFinishing()) {
                        return;
                    }
                    // Retrofit gives a null body for unsuccessful HTTP statuses, and those cases
                    // reach the generic network-error toast below.
                    BaseResModel<AuntDetailInfoResModel> baseResponse = response.body();
                    if (baseResponse != null) {
                        // 需特殊处理的返回码
                        if (OrderDisplayUtils.isSessionExpired(baseResponse.code)) {
                            // An expired session is handed off and the method stops, so neither
                            // data nor the error toast is shown.
                            OrderDisplayUtils.handleSessionExpired(baseResponse.code);
                            return;
                        }
                        // Success needs both the code string "10001" and non-null data. A success
                        // code with null data falls to the else branch and toasts the server
                        // message.
                        if ("10001".equals(baseResponse.code) && baseResponse.data != null) { // 成功
                            AuntDetailInfoResModel resModel = baseResponse.data;
                            nameTV.setText("姓名：" + resModel.aunt.auntName);
                            // The order count is placed between a label and a unit. For example,
                            // hisOrder 12 gives "服务：12单".
                            numberTV.setText("服务：" + resModel.aunt.hisOrder + "单");
                            // The score is doubled and cast to int before reaching the star
                            // widget. A fractional score of 4.5 becomes 9, while 4.3 gives 8.6,
                            // which is truncated to 8.
                            commentView.setStarLevel((int)(resModel.aunt.ordersScores * 2));
                            leaderNameTV.setText("客服经理：" + resModel.aunt.accountName);
                            ImageLoader.loadUrlCircle(resModel.aunt.auntAvatar,60,headIV);
                            // Only auntSkill is null-checked. aunt, auntBasic and auntsSynopsis
                            // are read directly, so a success reply must carry all three.
                            if(resModel.auntSkill != null){
                                for (String skill:
                                        resModel.auntSkill) {
                                    // One tag view is built in code for each skill string, in list
                                    // order. An empty list adds none.
                                    TextView textView = new TextView(AuntInfoActivity.this);
                                    // FlexboxLayout.LayoutParams is used so the flex container
                                    // applies the margins set below.
                                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.leftMargin = CommonTools.dpToPx(10.0F);
                                    layoutParams.topMargin = CommonTools.dpToPx(5.0F);
                                    layoutParams.bottomMargin = CommonTools.dpToPx(5.0F);
                                    textView.setLayoutParams(layoutParams);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setMaxLines(1);
                                    textView.setPadding(CommonTools.dpToPx(6.0F),CommonTools.dpToPx(6.0F),CommonTools.dpToPx(6.0F),CommonTools.dpToPx(6.0F));
                                    textView.setBackgroundResource(R.drawable.tag_bg_shape);
                                    textView.setText(skill);
                                    flexboxLayout.addView(textView);
                                }
                            }
                            workTypeTV.setText(resModel.auntBasic.workTypes);
                                nativeTV.setText(resModel.aunt.auntNativePlace);
                                nationTV.setText(resModel.auntBasic.auntNation);
                                religionTV.setText(resModel.auntBasic.auntReligion);
                                marriageTV.setText(resModel.auntBasic.maritalStatus);
                                ageTV.setText(resModel.auntBasic.auntAge);
                                animalTV.setText(resModel.auntBasic.auntZodiac);
                                constellationTV.setText(resModel.auntBasic.auntConstellation);
                                cityTV.setText(resModel.auntBasic.locationCity);
                                eduTV.setText(resModel.auntBasic.auntCulturalLevel);
                                experienceTV.setText(resModel.auntBasic.workExperience);
                                languageTV.setText(resModel.auntBasic.auntLanguage);
                                heightTV.setText(resModel.auntBasic.auntHeight);
                                weightTV.setText(resModel.auntBasic.auntBodyWeight);
                                restTV.setText(resModel.auntBasic.restCycle);
                                introTV.setText(resModel.auntsSynopsis.auntSynopsis);
                        } else { // get,post失败
                            // Any other code, including a success code with null data, shows the
                            // message supplied by the server.
                            CommonTools.showToast(baseResponse.message);
                        }
                    } else {
                        CommonTools.showToast("网络异常");
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<AuntDetailInfoResModel>> call, Throwable error) {
                    // This covers calls that never produced a usable response. It uses the same
                    // hide-then-check-finishing order as onResponse.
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
