/*
 * Shows one grabbable order and lets the logged-in worker grab or ignore it. start passes the
 * order id as an extra. handleArguments reads it, and loadOrderDetail fetches the detail, picks a
 * view holder by ordersType, adds that holder's view to the ScrollView and stores the model in
 * orderDetail. Both buttons act only once orderDetail is set, and each opens a confirmation dialog
 * whose "是" button calls grabOrder or ignoreOrder. Each request is skipped when there is no
 * network, and on success posts RemoveOrderItemEventModel, then opens the success screen or goes
 * back.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.model.event.RemoveOrderItemEventModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.order.detail.OrderDetailViewHolder;
import com.elvalix.nurse.android.aunt.view.order.grab.success.GrabOrderSuccessActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrabOrderDetailActivity extends BaseActivity {
    /**
     * Bundle key shared by start and handleArguments for the order id string.
     */
    public static final String EXTRA_ORDER_ID = "ORDER_ID";

    @Bind(R.id.activity_grab_order_detail_toolbar)
    Toolbar toolBar;

    @Bind(R.id.activity_grab_order_detail_ignoreBtn)
    Button ignoreBtn;

    @Bind(R.id.activity_grab_order_detail_grabBtn)
    Button grabBtn;

    @Bind(R.id.activity_grab_order_detail_scrollView)
    ScrollView scrollView;

    /**
     * Id read from the launch extras. The grab and ignore dialogs send orderDetail.orderId instead
     * of this value.
     */
    private String orderId;
    /**
     * Stays null until a detail load returns code "10001" with data. onClick relies on this to
     * keep both buttons inert until then.
     */
    private OrderDetailResModel orderDetail;
    /**
     * Holder chosen by order type in loadOrderDetail. It owns the view added to scrollView.
     */
    OrderDetailViewHolder currentHolder;

    /**
     * Takes no Context. The launch goes through ActivityManager's builder with the id in a Bundle,
     * which handleArguments reads back.
     */
    public static void start(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ORDER_ID, orderId);
        ActivityManager.builder().setTargetClass(GrabOrderDetailActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_order_detail);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and
        // toolBar must be bound before setSupportActionBar uses it.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick({R.id.activity_grab_order_detail_ignoreBtn, R.id.activity_grab_order_detail_grabBtn})
    void onClick(View view) {
        // Taps before the detail loads, or after a failed load, do nothing, because the dialogs
        // and requests read fields of orderDetail.
        if (null != orderDetail) {
            switch (view.getId()) {
                case R.id.activity_grab_order_detail_grabBtn:
                    showGrabDialog();
                    break;
                case R.id.activity_grab_order_detail_ignoreBtn:
                    showIgnoreDialog();
                    break;
                default:
                    break;
            }
        }
    }

    private void showGrabDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("是否抢单？");
        // Type 1 orders get one message. Every other value, including unknown types, gets the
        // second text.
        builder.setMessage(orderDetail.ordersType == 1 ? "确定抢单后请及时与雇主电话 联系，并请按照约定时间为客 户提供服务；" : "确定抢单后 请耐心等待 客服经理处理");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request starts before the dialog is dismissed. Its result arrives later
                // through the Callback, not here.
                grabOrder(orderDetail.orderId);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showIgnoreDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("忽略订单");
        builder.setMessage("您确定要忽略该订单吗?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ignoreOrder(orderDetail.orderId);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // With a null bundle or no id key, no request is made, and the screen stays empty with
        // inert buttons.
        if (bundle != null && bundle.containsKey(EXTRA_ORDER_ID)) {
            orderId = bundle.getString(EXTRA_ORDER_ID);
            loadOrderDetail(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //加载订单详情
    private void loadOrderDetail(String orderId) {
        // With no network the method returns silently: no waiting indicator, no toast and no
        // retry.
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            // enqueue runs the request asynchronously, and on Android Retrofit delivers onResponse
            // or onFailure on the main thread, which is why the callbacks touch views directly.
            ApiClient.getService().getOrderDetail(orderId).enqueue(new Callback<BaseResModel<OrderDetailResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<OrderDetailResModel>> call, Response<BaseResModel<OrderDetailResModel>> response) {
                    // The waiting indicator is hidden before the isFinishing check so that it is
                    // cleared even while the activity closes. The rest of the work is skipped in
                    // that case.
                    hideWaiting();
                    if (!isFinishing()) {
                        // body is null for a non-success HTTP status or an empty body, and that
                        // case takes the 网络异常 toast branch.
                        BaseResModel<OrderDetailResModel> data = response.body();
                        if (null != data) {
                            // Session expiry is checked before any other code, so such responses
                            // never reach the success or message branches.
                            if (OrderDisplayUtils.isSessionExpired(data.code)) {
                                OrderDisplayUtils.handleSessionExpired(data.code);
                            } else if ("10001".equals(data.code) && null != data.data) {
                                // Types 1 through 6 each map to one holder class, and each holder
                                // is built against scrollView. For example, a type 3 order builds
                                // a GrabNannyViewHolder.
                                switch (data.data.ordersType) {
                                    case 1:
                                        currentHolder = new GrabTempViewHolder(scrollView);
                                        break;
                                    case 2:
                                        currentHolder = new GrabLongViewHolder(scrollView);
                                        break;
                                    case 3:
                                        currentHolder = new GrabNannyViewHolder(scrollView);
                                        break;
                                    case 4:
                                        currentHolder = new GrabBabyViewHolder(scrollView);
                                        break;
                                    case 5:
                                        currentHolder = new GrabCareOldViewHolder(scrollView);
                                        break;
                                    case 6:
                                        currentHolder = new GrabMonthViewHolder(scrollView);
                                        break;
                                    default:
                                        break;
                                }
                                // A ScrollView accepts a single direct child, so this path can add
                                // a holder view only once per activity instance.
                                scrollView.addView(currentHolder.getView());
                                // orderDetail is set before bind, and from here on the grab and
                                // ignore buttons are enabled.
                                orderDetail = data.data;
                                currentHolder.bind(orderDetail);
                            } else {
                                CommonTools.showToast(data.message);
                            }
                        } else {
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<OrderDetailResModel>> call, Throwable t) {
                    hideWaiting();
                    if (!isFinishing()) {
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }

    //抢单
    private void grabOrder(final String orderId) {
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            // Needs a current user in UserSession. Its auntId is sent along with the order id.
            ApiClient.getService().grabOrder(UserSession.getInstance().getUser().auntId, orderId).enqueue(new Callback<BaseResModel>() {
                @Override
                public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                    hideWaiting();
                    if (!isFinishing()) {
                        BaseResModel data = response.body();
                        if (null != data) {
                            if (OrderDisplayUtils.isSessionExpired(data.code)) {
                                OrderDisplayUtils.handleSessionExpired(data.code);
                            } else if ("10001".equals(data.code)) {
                                RemoveOrderItemEventModel eventModel = new RemoveOrderItemEventModel();
                                eventModel.orderId = orderId;
                                // The event is posted on the default EventBus for subscribers of
                                // this type, and carries only the order id.
                                EventBus.getDefault().post(eventModel);
                                // Opens the success screen. This activity is not finished here.
                                GrabOrderSuccessActivity.launch(orderId);
                            } else {
                                CommonTools.showToast(data.message);
                            }
                        } else {
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel> call, Throwable t) {
                    hideWaiting();
                    if (!isFinishing()) {
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }

    //忽略订单
    private void ignoreOrder(final String orderId) {
        if (ApiClient.isNetworkAvailable()) {
            showWaiting();
            // Same flow as grabOrder, with the same session requirement, but against the ignore
            // request.
            ApiClient.getService().ignoreOrder(UserSession.getInstance().getUser().auntId, orderId).enqueue(new Callback<BaseResModel>() {
                @Override
                public void onResponse(Call<BaseResModel> call, Response<BaseResModel> response) {
                    hideWaiting();
                    if (!isFinishing()) {
                        BaseResModel data = response.body();
                        if (null != data) {
                            if (OrderDisplayUtils.isSessionExpired(data.code)) {
                                OrderDisplayUtils.handleSessionExpired(data.code);
                            } else if ("10001".equals(data.code)) {
                                RemoveOrderItemEventModel eventModel = new RemoveOrderItemEventModel();
                                eventModel.orderId = orderId;
                                EventBus.getDefault().post(eventModel);
                                // After posting the removal event, the screen is left through
                                // onBackPressed instead of opening another activity.
                                GrabOrderDetailActivity.this.onBackPressed();
                            } else {
                                CommonTools.showToast(data.message);
                            }
                        } else {
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel> call, Throwable t) {
                    hideWaiting();
                    if (!isFinishing()) {
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }
}
