/*
 * Shows two totals (moneyCount and inviteCount) and a paged list from getPushMoneyList. onCreate
 * binds views, builds the adapter and waiting view, fetches the totals and then page 1. Paging
 * state is kept in currentPage and totalPages: the pull-to-refresh listener advances or resets
 * them, and loadList's callback updates them. Page 1 replaces the adapter's items and later pages
 * are appended. onDestroy cancels both pending calls.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.log.Logger;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.net.api.NetworkState;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.PushMoneyListPageResModel;
import com.elvalix.nurse.android.aunt.model.PushMoneyTotalResModel;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.my.adapter.RecommendListAdapter;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;
import com.elvalix.nurse.android.aunt.widget.WaitingView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendActivity extends BaseActivity {

    private static final String TAG="RecommendActivity";
    @Bind(R.id.activity_recommend_toolbar_backTv)
    TextView backTv;
    @Bind(R.id.activity_recommend_moneyNum)
    TextView moneyNum;
    @Bind(R.id.activity_recommend_personNumTv)
    TextView personNumTv;
    @Bind(R.id.activity_recommend_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.activity_recommend_pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    private RecommendListAdapter adapter;
    private WaitingView waitingView;

    //paging info
    private int currentPage = 1;
    /**
     * Zero until the first list reply, so onRefresh refuses to advance before then, because 1 + 1
     * <= 0 is false.
     */
    private int totalPages;
    /**
     * Kept so onDestroy can cancel them; each loadList overwrites listCall, so only the latest
     * list request is cancelled.
     */
    Call<BaseResModel<PushMoneyListPageResModel>> listCall;
    Call<BaseResModel<PushMoneyTotalResModel>> totalCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        // initViews must run first, because it creates waitingView, which the following calls
        // show.
        initViews();
        checkNetworkThenWait();
        currentPage=1;
        totalPages=0;
        loadList();
    }

    @Override
    public void handleArguments(Bundle data) {
    }


    // Handle the result of different click event.
    // 不同点击区域的 点击区域处理...
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_recommend_toolbar_backTv:
                    ActivityManager.getInstance().finishTopActivity();
                    Logger.log(TAG,  "back click");
                    break;
                default:
                    break;
            }
        }
    };


    //初始化view
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecommendListAdapter(this);
        recyclerView.setAdapter(adapter);
        backTv.setOnClickListener(backClickListener);

        waitingView = new WaitingView(this);

        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            // Advances one page: with currentPage 2 and totalPages 3 it loads page 3. With
            // currentPage 3 it toasts instead and ends the refresh animation itself, since no
            // request will end it.
            @Override
            public void onRefresh(View pullToRefreshView) {
                if (currentPage + 1 <= totalPages) {
                    currentPage = currentPage + 1;
                    loadList();
                } else {
                    CommonTools.showToast("已经到最后一页了");
                    pullToRefreshLayout.finishRefreshAndLoad();
                }
            }

            @Override
            public void onLoadMore(View pullToRefreshView) {
                currentPage = 1;
                totalPages = 0;
                loadList();
            }
        });
    }

    /**
     * Loads currentPage. When offline it ends the pull animation and steps currentPage back by
     * one, so the next onRefresh asks for the same page again; e.g. a move from 2 to 3 that can't
     * load leaves 2.
     */
    private void loadList() {
        boolean isOffline = ApiClient.getInstance().getNetworkState() == NetworkState.NONE;
        if (isOffline) {
            CommonTools.showToast("请检查您的网络状态");
            pullToRefreshLayout.finishRefreshAndLoad();
            // A page that did not load is not counted.
            currentPage -= 1;
        } else {
            waitingView.show();
            // The requested page is captured, so replace-versus-append and the failure rollback
            // use the page asked for even if currentPage changes before the reply.
            final int page = currentPage;
            listCall = ApiClient.getService().getPushMoneyList(UserSession.getInstance().getUser().auntId, "" + page);
            listCall.enqueue(new Callback<BaseResModel<PushMoneyListPageResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<PushMoneyListPageResModel>> call, Response<BaseResModel<PushMoneyListPageResModel>> response) {
                    waitingView.dismiss();
                    // Called in both callbacks, so the pull indicator ends whatever the outcome.
                    pullToRefreshLayout.finishRefreshAndLoad();
                    BaseResModel<PushMoneyListPageResModel> resModel = response.body();
                    if (resModel == null) {
                        CommonTools.showToast("网络异常");
                    } else if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                        OrderDisplayUtils.handleSessionExpired(resModel.code);
                    } else if ("10001".equals(resModel.code) && resModel.data != null) {
                        // totalPage arrives as text and is parsed to set the limit onRefresh
                        // checks; Integer.parseInt throws NumberFormatException on non-numeric
                        // text.
                        totalPages = Integer.parseInt(resModel.data.totalPage);
                        if (page == 1) {
                            adapter.setItems(resModel.data.datas);
                        } else {
                            adapter.addItems(resModel.data.datas);
                        }
                    } else {
                        CommonTools.showToast(resModel.message);
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<PushMoneyListPageResModel>> call, Throwable t) {
                    waitingView.dismiss();
                    pullToRefreshLayout.finishRefreshAndLoad();
                    CommonTools.showToast("网络获取失败");
                    // The rollback is taken from page, not currentPage: a failed page 3 sets
                    // currentPage to 2 even if currentPage has changed meanwhile.
                    currentPage = page - 1;
                }
            });
        }
    }

    /**
     * Fetches the totals once. When offline it only toasts; on failure or any reply other than
     * 10001 with data, it dismisses the waiting view and leaves the totals as they were.
     */
    private void checkNetworkThenWait() {
        boolean isOfflineNow = ApiClient.getInstance().getNetworkState() == NetworkState.NONE;
        if (isOfflineNow) {
            CommonTools.showToast("请检查您的网络状态");
        } else {
            waitingView.show();
            totalCall = ApiClient.getService().getPushMoneyTotal(UserSession.getInstance().getUser().auntId);
            totalCall.enqueue(new Callback<BaseResModel<PushMoneyTotalResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<PushMoneyTotalResModel>> call, Response<BaseResModel<PushMoneyTotalResModel>> response) {
                    waitingView.dismiss();
                    BaseResModel<PushMoneyTotalResModel> resModel = response.body();
                    if (resModel != null && "10001".equals(resModel.code) && resModel.data != null) {
                        moneyNum.setText(resModel.data.moneyCount);
                        personNumTv.setText(resModel.data.inviteCount);
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<PushMoneyTotalResModel>> call, Throwable t) {
                    waitingView.dismiss();
                }
            });
        }
    }

    /**
     * Retrofit reports a cancelled call through onFailure, so a list request cancelled here still
     * runs that callback's dismiss, toast and page rollback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (totalCall != null) {
            totalCall.cancel();
        }
        if (listCall != null) {
            listCall.cancel();
        }
    }
}
