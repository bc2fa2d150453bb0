/*
 * Shows the signed-in user's message list page by page. setupList wires the pull-to-refresh
 * callbacks, attaches MsgAdapter and loads page 1. On a successful reply, loadMessages either
 * replaces the list and records the total page count (page 1) or appends items and advances
 * currentPage. An empty first page hides the list and shows the empty-state layout instead. The
 * refresh callbacks and the response handler share maxPage and currentPage.
 */
package com.elvalix.nurse.android.aunt.view.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.MsgCenterResModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgActivity extends BaseActivity {
    @Bind(R.id.activity_msg_toolBar)
    Toolbar toolBar;
    @Bind(R.id.activity_msg_recyclerView)
    MyRecyclerView recyclerView;
    @Bind(R.id.activity_msg_pullToRefresh)
    PullToRefreshLayout pullToRefresh;
    @Bind(R.id.activity_first_noMsgLayuot)
    LinearLayout noMsgLayuot;

    private MsgAdapter adapter;
    /**
     * Stays 0 until a nonempty first page arrives, so until then the next-page callback only shows
     * the end-of-list toast.
     */
    private int maxPage = 0;
    /**
     * Last page actually appended; raised only after that page loads successfully, and reset to 1
     * before each page 1 request.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupList();
    }

    /**
     * 初始化List
     */
    private void setupList() {
        /* ---------------------- 初始化列表上拉刷新 ---------------------- */
        pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(View pullToRefreshLayout) {
                // Example: with totalPage 3, successive triggers fetch pages 2 and 3; at page 3
                // only the toast appears. currentPage moves forward only once its page has loaded.
                if (currentPage >= maxPage) {
                    pullToRefresh.finishRefreshAndLoad();
                    CommonTools.showToast("已经到最后了～～");
                } else {
                    loadMessages(currentPage + 1);
                }
            }

            @Override
            public void onLoadMore(View pullToRefreshLayout) {
                // This callback restarts from page 1, so a successful reply replaces the whole
                // list rather than appending to it.
                currentPage = 1;
                loadMessages(currentPage);
            }
        });

        /* ---------------------- 初始化列表 ---------------------- */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MsgAdapter(this);
        recyclerView.setAdapter(adapter);

        /* ---------------------- 获取消息 ---------------------- */
        currentPage = 1;
        loadMessages(currentPage);
    }

    @Override
    public void handleArguments(Bundle arguments) {

    }

    /**
     * 获取消息列表
     *
     * @param page  页码
     */
    void loadMessages(final int page) {
        // When offline, no request is made and the refresh indicator ends.
        if (!ApiClient.isNetworkAvailable()) {
            pullToRefresh.finishRefreshAndLoad();
        } else {
            // Shown before enqueueing and dismissed in both callbacks, so every request that is
            // sent closes its waiting view.
            showWaiting();
            // The page number goes to the API as a decimal string, e.g. 2 becomes "2"; the user id
            // comes from the current session, which must hold a user here.
            Call<BaseResModel<MsgCenterResModel>> call = ApiClient.getService()
                    .getMsgCenter(UserSession.getInstance().getUser().auntId, "" + page);
            call.enqueue(new Callback<BaseResModel<MsgCenterResModel>>() {
                @Override
                public void onResponse(Call<BaseResModel<MsgCenterResModel>> call,
                                       Response<BaseResModel<MsgCenterResModel>> response) {
                    // Dismissal and the end of the refresh run before the isFinishing check, so
                    // both indicators are cleared even while the screen is closing.
                    hideWaiting();

                    pullToRefresh.finishRefreshAndLoad();

                    if (!isFinishing()) {
                        BaseResModel<MsgCenterResModel> resModel = response.body();
                        if (resModel != null) {
                            // A session-expiry code is handed off and nothing else happens; any
                            // other code than "10001", or null data, leaves the list unchanged
                            // with no message.
                            if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                                OrderDisplayUtils.handleSessionExpired(resModel.code);
                            } else if ("10001".equals(resModel.code) && resModel.data != null) {
                                if (page == 1) {    // 第一页刷新所有消息
                                    // 更新列表
                                    if (resModel.data.messageList == null ||
                                            resModel.data.messageList.size() == 0) {
                                        // 显示无消息
                                        pullToRefresh.setVisibility(View.GONE);
                                        noMsgLayuot.setVisibility(View.VISIBLE);
                                    } else {
                                        // 隐藏无消息，更新列表
                                        pullToRefresh.setVisibility(View.VISIBLE);
                                        noMsgLayuot.setVisibility(View.GONE);

                                        // Only page 1 sets the total, so later pages cannot move
                                        // the end-of-list limit.
                                        maxPage = resModel.data.totalPage;
                                        adapter.setMessages(resModel.data.messageList);
                                    }
                                } else {    // 否则追加新的消息
                                    // Advancing here rather than when the request is sent means a
                                    // failed page is requested again on the next pull.
                                    currentPage = page;
                                    adapter.addMessages(resModel.data.messageList);
                                }
                            }
                        } else {
                            // A null body, as Retrofit returns for unsuccessful HTTP statuses, is
                            // reported as a network error.
                            CommonTools.showToast("网络异常");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResModel<MsgCenterResModel>> call, Throwable t) {
                    hideWaiting();

                    pullToRefresh.finishRefreshAndLoad();

                    if (!isFinishing()) {
                        // Transport failures get their own toast, separate from the one for a
                        // reply with no body.
                        CommonTools.showToast("网络获取失败");
                    }
                }
            });
        }
    }
}
