/*
 * Shows the account balance, a withdraw button and a paged list of income records. handleArguments
 * resets currentPage and calls loadBalance. A successful balance response sets the text and the
 * button's selected state, stores balance, and only then calls loadIncomes, so the list waits for
 * the balance. loadIncomes with page 1 replaces the list and reads totalPages, while later pages
 * are appended and advance currentPage. In the pull layout, onRefresh asks for the next page and
 * onLoadMore reloads page 1. The withdraw button's selected state decides between the confirmation
 * screen and a dialog.
 */
package com.elvalix.nurse.android.aunt.view.my.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.AccountBalanceResModel;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.IncomeListResModel;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.my.SureWithdrawActivity;
import com.elvalix.nurse.android.aunt.view.my.withdraw.WithdrawHistoryActivity;
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountActivity extends BaseActivity {
    public static void start() {
        ActivityManager.builder().setTargetClass(MyAccountActivity.class).start();
    }

    /**
     * Set only from a page-1 response and 0 before that, so an early pull checks 1 >= 0 and only
     * shows the last-page toast.
     */
    private int totalPages;
    /**
     * Last successful balance response; while it is null, withdraw taps are ignored.
     */
    private AccountBalanceResModel balance;
    /**
     * Highest page loaded so far; handleArguments and onLoadMore put it back to 1.
     */
    private int currentPage = 1;

    @Bind(R.id.activity_my_account_toolBar)
    Toolbar toolBar;

    @Bind(R.id.activity_my_account_balanceTV)
    TextView balanceTV;
    @Bind(R.id.activity_my_account_withdrawBtn)
    Button withdrawBtn;
    @Bind(R.id.activity_my_account_recyclerView)
    MyRecyclerView recyclerView;
    @Bind(R.id.activity_my_account_pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.activity_my_account_noDataLayout)
    LinearLayout noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Views must be bound before the toolbar is set and setupList runs, since both use bound
        // fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the withdraw-history entry handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.withdraw_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.withdraw_history:
                WithdrawHistoryActivity.launch();
                return true;

            default:
                // Other items, such as the up button, go to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on the first start and again when a later screen returns here, so the balance is
     * current after a withdrawal.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        // Reset first because loadBalance passes currentPage to loadIncomes, so page 1 replaces
        // the list instead of appending to it.
        currentPage = 1;
        loadBalance();
    }

    @OnClick(R.id.activity_my_account_withdrawBtn)
    void onClick(View v){
        if (balance == null){
            return;
        }
        // loadBalance selects the button only when cashStatus is "1"; a selected button opens the
        // withdraw confirmation, otherwise a dialog shows the server's notCashReason.
        if (v.isSelected()){
            SureWithdrawActivity.start();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("温馨提示");
            builder.setMessage(balance.notCashReason);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The single button just closes the dialog.
                    dialogInterface.dismiss();
                }
            });

            builder.show();
        }

    }

    /**
     * Both lifecycle overrides only defer to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setupList() {

        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(View v) {
                // With totalPages 3, pages 2 and 3 are requested, then the next pull only shows
                // the toast. finishRefreshAndLoad is still needed so the indicator stops.
                // currentPage moves on once its page has loaded.
                if (currentPage >= totalPages) {
                    CommonTools.showToast("已经到最后一页了");
                    pullToRefreshLayout.finishRefreshAndLoad();
                } else {
                    // currentPage is left unchanged here; if the request fails, the next pull asks
                    // for the same page again.
                    loadIncomes(currentPage + 1);
                }
            }

            @Override
            public void onLoadMore(View v) {
                // Starts over from page 1, which replaces the list and rereads totalPages.
                currentPage = 1;
                loadIncomes(currentPage);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Set once here; loadIncomes casts getAdapter to MyAccountAdapter to replace or append
        // items, so this must run before any load.
        MyAccountAdapter adapter = new MyAccountAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    private void loadBalance() {
        // When logged out nothing is requested, so neither the balance nor the list is refreshed.
        if (!ApiClient.isLoggedIn()) {
            return;
        }
        showWaiting();
        ApiClient.getService().getAccountBalance(UserSession.getInstance().getUser().auntId).enqueue(new Callback<BaseResModel<AccountBalanceResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<AccountBalanceResModel>> call, Response<BaseResModel<AccountBalanceResModel>> response) {
                hideWaiting();
                if (isFinishing()) {
                    return;
                }
                BaseResModel<AccountBalanceResModel> resModel = response.body();
                if (resModel != null) {
                    if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                        OrderDisplayUtils.handleSessionExpired(resModel.code);
                    } else if ("10001".equals(resModel.code) && resModel.data != null) {
                        // Shows accountOver with the unit 元 appended.
                        balanceTV.setText(resModel.data.accountOver+"元");
                        // Any other cashStatus, including null, leaves the button unselected.
                        if ("1".equals(resModel.data.cashStatus)){
                            withdrawBtn.setSelected(true);
                        }else {
                            withdrawBtn.setSelected(false);
                        }
                        balance = resModel.data;
                        // The list request is chained here, so a failed balance call also leaves
                        // the list unloaded.
                        loadIncomes(currentPage);
                    } else {
                        CommonTools.showToast(resModel.message);
                    }
                } else {
                    CommonTools.showToast("网络异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<AccountBalanceResModel>> call, Throwable t) {
                hideWaiting();
                if (isFinishing()) {
                    return;
                }
                CommonTools.showToast("网络获取失败");
            }
        });
    }

    /**
     * The parameter shadows the field; the field is written only through MyAccountActivity.this
     * after a later page loads.
     */
    private void loadIncomes(final int currentPage) {
        if (!ApiClient.isLoggedIn()) {
            return;
        }
        showWaiting();
        // The page number is sent as a string.
        ApiClient.getService().getIncomeList(UserSession.getInstance().getUser().auntId, "" + currentPage).enqueue(new Callback<BaseResModel<IncomeListResModel>>() {
            @Override
            public void onResponse(Call<BaseResModel<IncomeListResModel>> call, Response<BaseResModel<IncomeListResModel>> response) {
                hideWaiting();
                if (isFinishing()) {
                    return;
                }

                // Stops the pull indicator for any response on a live screen, before the body is
                // checked, so errors do not leave it spinning.
                pullToRefreshLayout.finishRefreshAndLoad();
                BaseResModel<IncomeListResModel> resModel = response.body();
                if (resModel != null) {
                    if (OrderDisplayUtils.isSessionExpired(resModel.code)) {
                        OrderDisplayUtils.handleSessionExpired(resModel.code);
                    } else if ("10001".equals(resModel.code) && resModel.data != null) {
                        // A page-1 response replaces the whole list; a null or empty list shows
                        // noDataLayout and hides the pull layout instead.
                        if (currentPage == 1) {
                            totalPages = resModel.data.totalPage;
                            if (resModel.data.nSIncomeOutLayDetailList == null || resModel.data.nSIncomeOutLayDetailList.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                pullToRefreshLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                pullToRefreshLayout.setVisibility(View.VISIBLE);
                                ((MyAccountAdapter) recyclerView.getAdapter()).setItems(resModel.data.nSIncomeOutLayDetailList);
                            }

                        } else {
                            // A later page becomes current only once it has loaded: with
                            // currentPage 2, a successful page-3 response sets it to 3 before the
                            // items are appended.
                            MyAccountActivity.this.currentPage = currentPage;
                            ((MyAccountAdapter) recyclerView.getAdapter()).addItems(resModel.data.nSIncomeOutLayDetailList);
                        }
                    } else {
                        CommonTools.showToast(resModel.message);
                    }
                } else {
                    CommonTools.showToast("网络异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResModel<IncomeListResModel>> call, Throwable t) {
                hideWaiting();
                if (isFinishing()) {
                    return;
                }
                // On failure the indicator is stopped as well, and currentPage is left as it was.
                pullToRefreshLayout.finishRefreshAndLoad();
                CommonTools.showToast("网络获取失败");
            }
        });
    }

}
