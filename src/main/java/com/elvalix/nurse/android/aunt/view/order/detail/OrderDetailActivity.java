/*
 * Shows the details of one order, fetched by id. start stores the id in a Bundle and opens this
 * activity through ActivityManager. handleArguments reads the id back, and loadOrderDetail
 * requests the order asynchronously. On a successful reply, the order type chooses a card holder
 * whose view is added to detailLayout and then bound to the data. Errors become toasts, and
 * expired-session codes go to OrderDisplayUtils.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Key shared by start, which writes the id, and handleArguments, which reads it. Both must use
     * the same string.
     */
    private static final String orderIdKey = "ORDER_ID";

    @Bind(R.id.activity_order_detail_toolBar)
    Toolbar toolBar;
    @Bind(R.id.activity_order_detail_layout)
    LinearLayout detailLayout;

    /**
     * description：启动
     *
     * @param orderId 订单ID
     */
    public static void start(final String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(orderIdKey, orderId);
        ActivityManager.builder().setTargetClass(OrderDetailActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must come before setSupportActionBar, because toolBar is null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Without the key, no request is made and the container stays empty.
        if (bundle != null && bundle.containsKey(orderIdKey)) {
            loadOrderDetail(bundle.getString(orderIdKey));
        }
    }

    /**
     * description：获取订单详情
     *
     * @param orderId 订单ID
     */
    private void loadOrderDetail(final String orderId) {
        // When not logged in, the method returns before showWaiting, so no indicator is left open.
        if (!ApiClient.isLoggedIn())
            return;

        showWaiting();
        ApiClient.getService().getOrderDetail(orderId).enqueue(new Callback<BaseResModel<OrderDetailResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<OrderDetailResModel>> call, Response<BaseResModel<OrderDetailResModel>> response) {
                // The indicator is hidden before the isFinishing check, so it is closed even when
                // the rest of the reply is ignored.
                hideWaiting();
                if (isFinishing())
                    return;
                // A null body makes the else branch below show "网络异常" instead of touching the
                // data.
                BaseResModel<OrderDetailResModel> resModel = response.body();
                if (resModel != null) {
                    if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                        OrderDisplayUtils.handleSessionExpired(resModel.code);
                    } else {
                        // Only code "10001" with non-null data counts as success. Any other code
                        // shows the server's message as a toast.
                        if ("10001".equals(resModel.code) && resModel.data != null) {
                            // 按订单类型选择详情视图
                            switch (resModel.data.ordersType) {
                                case 1:
                                    holder = new TempWorkerViewHolder(detailLayout);
                                    break;
                                case 2:
                                    holder = new LongWorkerViewHolder(detailLayout);
                                    break;
                                case 3:
                                    holder = new NannyWorkerViewHolder(detailLayout);
                                    break;
                                case 4:
                                    holder = new BabyWorkerViewHolder(detailLayout);
                                    break;
                                case 5:
                                    holder = new CareOldWorkderViewHolder(detailLayout);
                                    break;
                                case 6:
                                    holder = new MonthWorkerViewHolder(detailLayout);
                                    break;
                                default:
                                    // No card is made for another type.
                                    return;
                            }
                            // The holder inflated its view unattached, so it must be added here.
                            // It is added before bind fills it, and each successful reply appends
                            // one more card.
                            detailLayout.addView(holder.getView());
                            holder.bind(resModel.data);
                        } else {
                            CommonTools.showToast(resModel.message);
                        }
                    }
                } else {
                    CommonTools.showToast("网络异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<OrderDetailResModel>> call, Throwable t) {
                // Same order as in onResponse: hide the indicator first, then skip the toast when
                // the activity is closing.
                hideWaiting();
                if (isFinishing())
                    return;
                CommonTools.showToast("网络获取失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When ActivityManager's stack holds only this activity, back opens FirstActivity instead
        // of taking the default back action.
        if (ActivityManager.getInstance().getActivityStack().size() == 1) {
            ActivityManager.builder().setTargetClass(FirstActivity.class).start()
            ;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set only inside onResponse, and it refers to the last card created. It stays null until a
     * reply with a known order type arrives.
     */
    OrderDetailViewHolder holder;

}
