/*
 * Shows the main details of one order with two actions: dial the customer or open the full order
 * detail. launch puts an order id into a Bundle and starts this activity through ActivityManager.
 * handleArguments reads the id back and calls loadOrderDetail, whose callback stores the result in
 * order and fills the views. The ordersType of the loaded order decides the tip text and how the
 * buttons look. Until a successful response arrives, order stays null and both buttons do nothing.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.success;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailActivity;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrabOrderSuccessActivity extends BaseActivity {
    @Bind(R.id.activity_grab_order_success_toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_grab_order_success_tipTV)
    TextView tipTV;
    @Bind(R.id.activity_grab_order_success_orderTypeTV)
    TextView orderTypeTV;
    @Bind(R.id.activity_grab_order_success_numberTV)
    TextView numberTV;
    @Bind(R.id.activity_grab_order_success_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.activity_grab_order_success_phoneTV)
    TextView phoneTV;
    @Bind(R.id.activity_grab_order_success_addressTV)
    TextView addressTV;
    @Bind(R.id.activity_grab_order_success_contactCustomerBtn)
    Button contactCustomerBtn;
    @Bind(R.id.activity_grab_order_success_orderDetailBtn)
    Button orderDetailBtn;

    /**
     * Key under which launch stores the order id and handleArguments reads it back; both sides
     * must use this same constant.
     */
    public static final String EXTRA_ORDER_ID = "ORDER_ID";

    /**
     * Set only by a successful detail response; it stays null after a failure, an error code, or
     * when not logged in.
     */
    private OrderDetailResModel order;

    /**
     * Needs no Context from the caller; the activity is started through ActivityManager's builder
     * with only the order id in its extras.
     */
    public static void launch(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ORDER_ID, orderId);
        ActivityManager.builder().setTargetClass(GrabOrderSuccessActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_order_success);
        ButterKnife.bind(this);
        // ButterKnife.bind must come before this line so toolbar is not null, and
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.activity_grab_order_success_contactCustomerBtn, R.id.activity_grab_order_success_orderDetailBtn})
    void onClick(View v) {
        // Without a loaded order, taps are ignored, so neither button acts on missing data.
        if (order != null)
            switch (v.getId()) {
                case R.id.activity_grab_order_success_contactCustomerBtn:
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; for example, userPhone 123 gives the URI tel:123.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.orderMember.userPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case R.id.activity_grab_order_success_orderDetailBtn:
                    // Opens the full detail screen for the same order, using the id from the
                    // loaded detail.
                    OrderDetailActivity.start(order.orderId);
                    break;
            }
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // If the bundle or the key is missing, nothing is loaded and the screen keeps its layout
        // defaults.
        if (arguments != null && arguments.containsKey(EXTRA_ORDER_ID)) {
            loadOrderDetail(arguments.getString(EXTRA_ORDER_ID));
        }
    }

    private void loadOrderDetail(String orderId) {
        // When not logged in, no request is sent and no waiting indicator is shown, and order
        // stays null.
        if (ApiClient.isLoggedIn()) {
            showWaiting();
            ApiClient.getService().getOrderDetail(orderId).enqueue(new Callback<BaseResModel<OrderDetailResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<OrderDetailResModel>> call, Response<BaseResModel<OrderDetailResModel>> response) {
                    // hideWaiting runs before the isFinishing check, so the indicator closes even
                    // when the screen is already closing and the view updates are skipped.
                    hideWaiting();
                    if (!isFinishing()) {
                        BaseResModel<OrderDetailResModel> resModel = response.body();
                        // Retrofit returns a null body for non-2xx HTTP responses, and that case
                        // falls through to the 网络异常 (network error) toast.
                        if (resModel != null) {
                            // Session expiry is checked before the success code, so an expired
                            // session never fills the views or sets order.
                            if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                                OrderDisplayUtils.handleSessionExpired(resModel.code);
                            } else if ("10001".equals(resModel.code) && resModel.data != null) {
                                order = resModel.data;
                                // For ordersType 1, the dial button is shown and styled as the
                                // filled main action, and the detail button switches to an
                                // outlined orange style; other types keep the layout's styling.
                                if (order.ordersType == 1) {
                                    contactCustomerBtn.setBackgroundResource(R.drawable.btn_press_bg_selector);
                                    contactCustomerBtn.setTextColor(Color.WHITE);
                                    contactCustomerBtn.setVisibility(View.VISIBLE);

                                    orderDetailBtn.setBackgroundResource(R.drawable.btn_shape_orange_radius_empty);
                                    orderDetailBtn.setTextColor(Color.parseColor("#FA8D20"));
                                }
                                // The same type test picks the tip: type 1 asks the user to
                                // contact the customer soon, and any other type asks them to wait
                                // for customer service.
                                if (order.ordersType == 1) {
                                    tipTV.setText("请尽快与客户联系");
                                } else {
                                    tipTV.setText("请等待客服处理");
                                }
                                orderTypeTV.setText(OrderDisplayUtils.getTypeName(order.ordersType));
                                numberTV.setText(order.orders.ordersNumber);
                                serviceTimeTV.setText(new DateTime(order.orders.serviceTime).toString("yyyy-MM-dd  HH:mm"));
                                // Unlike the grab detail view, this screen shows the full phone
                                // number and the full address.
                                phoneTV.setText(order.orderMember.userPhone);
                                addressTV.setText(order.orderMember.getAllAddress());
                            } else {
                                CommonTools.showToast(resModel.message);
                            }
                        } else {
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<OrderDetailResModel>> call, Throwable t) {
                    // A network or conversion failure gets its own 网络获取失败 toast, different from
                    // the toast for an empty body; it is shown only while the screen is still
                    // open.
                    hideWaiting();
                    if (!isFinishing()) {
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }
}
