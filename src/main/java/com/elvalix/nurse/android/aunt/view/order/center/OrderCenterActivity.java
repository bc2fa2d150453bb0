/*
 * Shows the signed-in aunt's orders as a paged list and loads them from the server one page at a
 * time. onCreate binds the views, sets the toolbar as the action bar and calls setupList, which
 * attaches OrderCenterListAdapter and requests page 1. The pull listener either requests the page
 * after currentPage or starts again at page 1. loadOrders sends the request, and its callback
 * either replaces the adapter's list with page 1 or appends a later page. currentPage and
 * totalPages are shared by the listener and the callback.
 */
package com.elvalix.nurse.android.aunt.view.order.center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.log.Logger;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.OrderCenterResModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderCenterActivity extends BaseActivity {  // 订单中心——阿姨

    private static final String TAG = "OrderCenterActivity";

    @Bind(R.id.activity_order_center_toolBar)       //////////////////////////////最上的toolbar
    Toolbar toolBar;

    @Bind(R.id.activity_order_center_recyclerView)
    MyRecyclerView recyclerView;//////////////////////////////////////////////订单列表

    @Bind(R.id.activity_order_center_pullToRefresh)     /////////////////////////下拉刷新的框架
    PullToRefreshLayout pullToRefresh;

    @Bind(R.id.activity_order_center_noMsgLayuot)
    LinearLayout noMsgLayuot;

    @Override
    public void handleArguments(Bundle arguments) {

    }


    private OrderCenterListAdapter adapter;

    /**
     * The last page shown. It starts at 1 and is set back to 1 before each page 1 request, while a
     * later page becomes current only when its reply arrives.
     */
    private int currentPage = 1;
    /**
     * The page count from the last page 1 reply. It stays 0 until such a reply arrives, so a pull
     * before then shows the end toast instead of loading.
     */
    private int totalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        // Must come after setContentView, because binding looks the views up in the layout just
        // set; toolBar is null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupList();
    }

    private void setupList(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new OrderCenterListAdapter(this);
        recyclerView.setAdapter(adapter);

        currentPage = 1;
        loadOrders(currentPage);
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(View pullToRefreshView) {
                // Example: with totalPages 3 and currentPage 2 this loads page 3. Once that reply
                // sets currentPage to 3, the next pull stops here.
                if(currentPage >= totalPages) {
                    CommonTools.showToast("已经到底了哦 ～～");
                    pullToRefresh.finishFooterLoad();
                    return ;
                }
                loadOrders(currentPage + 1);
            }

            @Override
            public void onLoadMore(View pullToRefreshView) {
                // Starting again at page 1 makes the reply replace the whole list and refresh
                // totalPages.
                currentPage=1;
                loadOrders(currentPage);
            }
        });
    }

    private void loadOrders(final int page) {
        // With no network, nothing is sent and the pull ends.
        if(!ApiClient.isNetworkAvailable()) {
            pullToRefresh.finishRefreshAndLoad();
            return ;
        }
        showWaiting();
        ApiClient.getService().getOrderCenterList(UserSession.getInstance().getUser().auntId, ""+page).enqueue(new
                Callback<BaseResModel<OrderCenterResModel>>() {
                    @Override
                    public void onResponse(Call<BaseResModel<OrderCenterResModel>> call,
                                           Response<BaseResModel<OrderCenterResModel>> response) {
                        // The waiting indicator is hidden before the isFinishing check, so it is
                        // cleared even when the screen is closing; the pull state and the views
                        // are then left as they are.
                        hideWaiting();
                        if(isFinishing()) {
                            return ;
                        }
                        pullToRefresh.finishRefreshAndLoad();
                        BaseResModel<OrderCenterResModel> result = response.body();
                        if(result == null) {
                            CommonTools.showToast("网络异常");
                            return;
                        }
                        // A session-expired code goes to OrderDisplayUtils and skips the list
                        // update. Only the code "10001" with data present updates the list, and
                        // any other reply shows its message.
                        if(OrderDisplayUtils.isSessionExpired(result.code)) {
                            OrderDisplayUtils.handleSessionExpired(result.code);
                        } else if("10001".equals(result.code) && result.data != null) {
                            // A page 1 reply replaces both the list and totalPages. If its order
                            // list is empty or null, noMsgLayuot takes the place of the list area.
                            if(page == 1) {
                                totalPages = result.data.totalPage;
                                if(result.data.orderList == null || result.data.orderList.size() == 0){
                                    noMsgLayuot.setVisibility(View.VISIBLE);
                                    pullToRefresh.setVisibility(View.GONE);
                                }else {
                                    noMsgLayuot.setVisibility(View.GONE);
                                    pullToRefresh.setVisibility(View.VISIBLE);
                                    Logger.debug(TAG,"setdata");
                                }
                                // This also runs for an empty or null list, so old rows are
                                // cleared and getItemCount drops to 0.
                                adapter.setOrders(result.data.orderList);
                                Logger.debug(TAG,"setdata");
                            } else {
                                // Later pages are appended to the list set by page 1. The adapter
                                // ignores them if no list is set yet. Only a loaded page counts as
                                // the current one.
                                currentPage = page;
                                adapter.appendOrders(result.data.orderList);
                            }
                        } else {
                            CommonTools.showToast(result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResModel<OrderCenterResModel>> call,
                                          Throwable t) {
                        hideWaiting();
                        if(isFinishing()) {
                            return ;
                        }
                        // The pull also ends after a failure. currentPage is left unchanged, so
                        // the next pull requests the same page again.
                        pullToRefresh.finishRefreshAndLoad();
                        CommonTools.showToast("网络获取失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
