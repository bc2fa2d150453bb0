/*
 * Shows one income record fetched from the server. start puts the income id into the extras and
 * launches the screen through ActivityManager. handleArguments reads that id and calls loadDetail,
 * which sends the request; its callback fills the views and keeps the response in detail. onClick
 * then uses detail to open the linked order. The order rows and the order button are made visible
 * only when incomeSourceType is 3.
 */
package com.elvalix.nurse.android.aunt.view.my.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.IncomeDetailResModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailActivity;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeDetailActivity extends BaseActivity {
    /**
     * Key shared by start and handleArguments; the id only arrives if both use it.
     */
    private static final String incomeIdKey = "INCOME_ID";

    /**
     * The id must be non-null; it travels in the extras bundle to handleArguments.
     */
    public static void start(@NonNull String incomeId) {
        Bundle bundle = new Bundle();
        bundle.putString(incomeIdKey, incomeId);
        ActivityManager.builder().setTargetClass(IncomeDetailActivity.class).setExtras(bundle).start();
    }
    @Bind(R.id.activity_income_detail_toolBar)
    Toolbar toolBar;

    @Bind(R.id.activity_income_detail_moneyTV)
    TextView moneyTV;
    @Bind(R.id.activity_income_detail_stateTV)
    TextView stateTV;
    @Bind(R.id.activity_income_detail_incomeTypeTV)
    TextView incomeTypeTV;
    @Bind(R.id.activity_income_detail_numTV)
    TextView numTV;
    @Bind(R.id.activity_income_detail_orderMoneyTV)
    TextView orderMoneyTV;
    @Bind(R.id.activity_income_detail_platGiveTV)
    TextView platGiveTV;
    @Bind(R.id.activity_income_detail_payPlatMoneyTV)
    TextView payPlayTV;
    @Bind(R.id.activity_income_detail_dateTV)
    TextView dateTV;
    @Bind(R.id.activity_income_detail_orderDetailBtn)
    Button orderDetailBtn;
    @Bind(R.id.activity_income_detail_orderLayout)
    LinearLayout orderLayout;
    /**
     * Null until a successful response; onClick reads orderId from it.
     */
    private IncomeDetailResModel detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        // Comes after ButterKnife.bind, since toolBar is null before binding; getSupportActionBar
        // is then non-null for the next line.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // With no bundle nothing is requested and the views keep their layout values.
        if (bundle != null) {
            loadDetail(bundle.getString(incomeIdKey));
        }
    }

    @OnClick({R.id.activity_income_detail_orderDetailBtn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_income_detail_orderDetailBtn:
                // Opens the order screen with the orderId of the loaded detail.
                OrderDetailActivity.start(detail.orderId);
                break;
            default:
                break;
        }
    }

    private void loadDetail(String id) {
        // When logged out, no request is sent and no waiting indicator shows.
        if (!ApiClient.isLoggedIn()) {
            return;
        }
        showWaiting();
        ApiClient.getService().getIncomeDetail(id).enqueue(new Callback<BaseResModel<IncomeDetailResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<IncomeDetailResModel>> call, Response<BaseResModel<IncomeDetailResModel>> response) {
                // The indicator is hidden before the isFinishing check so it clears even when the
                // screen is closing; the return then skips touching its views.
                hideWaiting();
                if (isFinishing()) {
                    return;
                }
                // Retrofit gives a null body for unsuccessful HTTP responses, which ends in the
                // network-error toast below.
                BaseResModel<IncomeDetailResModel> resModel = response.body();
                if (resModel != null){
                    if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                        OrderDisplayUtils.handleSessionExpired(resModel.code);
                    }else if ("10001".equals(resModel.code) && resModel.data != null){
                        detail = resModel.data;
                        // incomeSourceType is a boxed number, so the null check must come first to
                        // avoid an unboxing exception; for other types the order views keep
                        // whatever visibility the layout gives them.
                        if (detail.incomeSourceType != null && detail.incomeSourceType == 3){
                            orderDetailBtn.setVisibility(View.VISIBLE);
                            orderLayout.setVisibility(View.VISIBLE);
                            numTV.setText(detail.ordersNumber);
                            orderMoneyTV.setText(detail.orderMoney);
                            platGiveTV.setText(detail.subsidyMoney);
                            payPlayTV.setText(detail.companyServiceMoney);
                        }
                        // Amount and description are set for every successful response, whatever
                        // the source type.
                        moneyTV.setText(detail.incomeOutlayMoney);
                        incomeTypeTV.setText(detail.incomeDescription);
                        if (detail.increaseTime != null){
                            // Joda-Time converts increaseTime in the default time zone and formats
                            // it as year-month-day hour:minute; without a time the date view keeps
                            // its layout text.
                            dateTV.setText(new DateTime(detail.increaseTime).toString("yyyy-MM-dd HH:mm"));
                        }
                    }else {
                        CommonTools.showToast(resModel.message);
                    }
                }else {
                    CommonTools.showToast("网络异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<IncomeDetailResModel>> call, Throwable t) {
                // A failure also clears the indicator first, then shows the toast only while the
                // screen is live.
                hideWaiting();
                if (isFinishing()) {
                    return;
                }
                CommonTools.showToast("网络获取失败");
            }
        });
    }


}
