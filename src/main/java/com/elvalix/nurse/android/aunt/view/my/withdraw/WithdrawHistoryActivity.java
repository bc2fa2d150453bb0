/*
 * Shows the signed-in user's withdrawal records as a paged list fetched over the network. onCreate
 * binds the views, makes the toolbar the action bar with an up arrow, wires the list and the pull
 * layout, then requests page 1. loadPage sends the user's auntId and a page number. Its callback
 * either replaces the rows and records the page count (page 1) or appends rows and advances
 * currentPage (later pages). The pull listener's onRefresh asks for the page after currentPage,
 * while onLoadMore starts over at page 1, so currentPage and totalPages decide when paging stops.
 */
package com.elvalix.nurse.android.aunt.view.my.withdraw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.WithdrawResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * 提现记录
 */

public class WithdrawHistoryActivity extends BaseActivity {

    @Bind(R.id.activity_withdraw_history_toolBar)
    Toolbar toolBar;
    @Bind(R.id.activity_withdraw_history_recyclerView)
    MyRecyclerView recyclerView;
    @Bind(R.id.activity_withdraw_history_pullToRefreshLayout)
    PullToRefreshLayout pullToRefresh;
    @Bind(R.id.activity_withdraw_history_noDataLayout)
    LinearLayout noDataLayout;
    /**
     * Holds the rows shown; it is created in setupRecyclerView and filled by loadPage's callback.
     */
    private WithdrawHistoryAdapter adapter;
    /**
     * Last page whose rows are shown. It is reset to 1 on a restart and raised only after a later
     * page has loaded, so a failed request leaves it unchanged and the next pull asks for the same
     * page again.
     */
    private int currentPage;
    /**
     * Page count reported with page 1; it stays 0 until that response arrives. Example: with
     * totalPages 3 and currentPage 1, one pull loads page 2, the next loads page 3, and a third
     * only shows the end toast.
     */
    private int totalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupRecyclerView();

        currentPage = 1;
        loadPage(currentPage);
    }

    public static void launch() {
        ActivityManager.builder().setTargetClass(WithdrawHistoryActivity.class).start();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new WithdrawHistoryAdapter(this);
        recyclerView.setAdapter(adapter);

        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(View view) {
                // While totalPages is still 0 this branch is always taken, so no further page is
                // requested until page 1 has loaded. currentPage moves on once its page has loaded.
                if (currentPage >= totalPages) {
                    pullToRefresh.finishRefreshAndLoad();
                    CommonTools.showToast("已经到最后了～～");
                } else {
                    loadPage(currentPage + 1);
                }
            }

            @Override
            public void onLoadMore(View view) {
                // Starting over at page 1 makes the callback replace the list and read totalPages
                // again.
                currentPage = 1;
                loadPage(currentPage);
            }
        });
    }

    private void loadPage(final int page) {
        // When offline nothing is requested, the waiting indicator is never shown and the pull ends.
        if (!ApiClient.isNetworkAvailable()) {
            pullToRefresh.finishRefreshAndLoad();
            return;
        }

        // Each showWaiting here is matched by a hideWaiting in both callback paths.
        showWaiting();
        // The page number is sent as a string, so page 2 goes out as "2".
        ApiClient.getService().getWithdrawHistory(
                UserSession.getInstance().getUser().auntId,
                page + "")
                .enqueue(new Callback<BaseResModel<WithdrawResModel>>() {
                    @Override
                    public void onResponse(final Call<BaseResModel<WithdrawResModel>> call, final Response<BaseResModel<WithdrawResModel>> response) {
                        // The waiting indicator and the pull animation are stopped before the
                        // isFinishing check, so they end even while the screen is closing. The
                        // check then skips every view update.
                        hideWaiting();
                        pullToRefresh.finishRefreshAndLoad();
                        if (isFinishing()) {
                            return;
                        }

                        BaseResModel<WithdrawResModel> res = response.body();
                        if (res != null) {
                            // An expired-session code goes to the shared handler, and the list is
                            // left unchanged.
                            if (OrderDisplayUtils.isSessionExpired(res.code)) {
                                OrderDisplayUtils.handleSessionExpired(res.code);
                            } else if ("10001".equals(res.code)) {
                                if (res.data != null) {
                                    if (page == 1) {
                                        // The page count is read from page 1 only; later pages
                                        // never update it.
                                        totalPages = res.data.totalPage;

                                        // A missing or empty first page swaps the list area for
                                        // noDataLayout.
                                        if (res.data.hisCashList == null || res.data.hisCashList.size() == 0) {
                                            noDataLayout.setVisibility(View.VISIBLE);
                                            pullToRefresh.setVisibility(View.GONE);
                                        } else {
                                            noDataLayout.setVisibility(View.GONE);
                                            pullToRefresh.setVisibility(View.VISIBLE);

                                            adapter.setItems(res.data.hisCashList);
                                        }
                                    } else {
                                        // currentPage moves on only here, once a later page
                                        // arrives, even when that page's list is null and nothing
                                        // is appended.
                                        currentPage = page;
                                        adapter.addItems(res.data.hisCashList);
                                    }
                                }
                            }
                        } else {
                            // A null body, as Retrofit gives for a non-2xx status, ends in this
                            // toast.
                            CommonTools.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onFailure(final Call<BaseResModel<WithdrawResModel>> call, final Throwable t) {
                        hideWaiting();
                        pullToRefresh.finishRefreshAndLoad();
                        if (isFinishing()) {
                            return;
                        }

                        // Network or conversion failures leave the shown rows and currentPage as
                        // they were.
                        CommonTools.showToast("网络获取失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleArguments(final Bundle arguments) {

    }
}
