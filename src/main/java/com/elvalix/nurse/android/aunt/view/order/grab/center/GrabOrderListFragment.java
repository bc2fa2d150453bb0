/*
 * Lists the grab orders of one work type, page by page, inside a pull-to-refresh container. The
 * work type arrives as JSON in the fragment arguments and is parsed in onCreate. onCreateView
 * builds the list and immediately requests page 1. A page-1 reply replaces the adapter's list and
 * sets totalPages, while a later page is appended and only then advances currentPage. An EventBus
 * subscription held from onCreate to onDestroy removes an order from the shown list by id and
 * switches to the empty-state layout when the list runs out.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.center;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.log.Logger;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.GrabListResModel;
import com.elvalix.nurse.android.aunt.model.OrderListItemModel;
import com.elvalix.nurse.android.aunt.model.WorkTypeModel;
import com.elvalix.nurse.android.aunt.model.event.RemoveOrderItemEventModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.JsonUtil;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.manager.BaseFragment;
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrabOrderListFragment extends BaseFragment {

    /**
     * Key under which GrabOrderActivity stores the work type JSON.
     */
    public static final String ARG_WORK_TYPE_JSON = "WORK_TYPE_JSON";

    private static final String TAG = "GrabOrderListFragment";

    /**
     * Stays null if the key is absent or parsing throws, yet loadOrders reads workType.id, so the
     * arguments must carry a parsable work type.
     */
    private WorkTypeModel workType;
    /**
     * Set to 1 for a reload and raised only after a later page has loaded.
     */
    private int currentPage;
    /**
     * Set only from a page-1 reply and 0 until then. Paging forward is refused before page 1
     * loads, because 1 >= 0.
     */
    private int totalPages;

    @Bind(R.id.fragment_grab_order_list_recyclerView)
    MyRecyclerView recyclerView;
    @Bind(R.id.fragment_grab_order_list_pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.fragment_grab_order_list_noDataLayout)
    LinearLayout noDataLayout;


    /**
     * Created in initViews and null before the first onCreateView, which the event handler checks.
     */
    private GrabOrderAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loadArguments();

        // Because registration lasts until onDestroy, events can arrive while no view exists,
        // between onDestroyView and the next onCreateView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveOrderItemEvent(RemoveOrderItemEventModel event)
    {
        // An event that arrives before the view exists, while it is gone, or before the first page
        // has loaded, is ignored.
        if(adapter == null || adapter.getOrders() == null || getView() == null)
        {
            return;
        }

        List<OrderListItemModel> orders = adapter.getOrders();

        // Removes only the first order with a matching id; item.orderId must be non-null because
        // equals is called on it.
        for (OrderListItemModel item:orders)
        {
            if(item.orderId.equals(event.orderId))
            {
                orders.remove(item);
                // Breaking right after the remove keeps the for-each from using the fail-fast
                // iterator again, which would throw ConcurrentModificationException on a standard
                // list.
                break;
            }
        }
        // Runs even when nothing matched, which only redraws the same rows.
        adapter.notifyDataSetChanged();

        // Uses the same two visibility states that loadOrders sets for an empty or non-empty page
        // 1.
        if(orders.size() == 0)
        {
            noDataLayout.setVisibility(View.VISIBLE);
            pullToRefreshLayout.setVisibility(View.GONE);
        }
        else
        {
            noDataLayout.setVisibility(View.GONE);

            pullToRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_grab_order_list, container, false);

        // The fields must be bound before initViews, which uses pullToRefreshLayout and
        // recyclerView.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Nulls the bound views; the network callbacks and the event handler check getView()
        // before they touch them.
        ButterKnife.unbind(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadArguments()
    {
        Bundle args = getArguments();

        // A missing key or a JSON IOException leaves workType null and only prints the stack
        // trace.
        if(args != null && args.containsKey(ARG_WORK_TYPE_JSON))
        {
            try
            {
                workType = JsonUtil.fromJson(args.getString(ARG_WORK_TYPE_JSON), WorkTypeModel.class);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        currentPage = 1;
    }

    private void initViews()
    {
        // The onRefresh callback pages forward and onLoadMore reloads from page 1. Each path must
        // end the layout's pending gesture, which happens either here or in loadOrders.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh(View view)
            {
                // With totalPages 3 and currentPage 3, the toast shows and the footer load ends
                // with no request; with currentPage 2, page 3 is requested.
                if(currentPage >= totalPages)
                {
                    CommonTools.showToast("已经到底了哦～～");

                    pullToRefreshLayout.finishFooterLoad();
                }
                else
                {
                    // The page advances only once the next one has loaded.
                    loadOrders(currentPage + 1);
                }
            }

            @Override
            public void onLoadMore(View view)
            {
                // Set before the request, so currentPage is 1 even if the reload fails and the old
                // rows stay on screen.
                currentPage = 1;

                loadOrders(currentPage);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GrabOrderAdapter(getContext());
        recyclerView.setAdapter(adapter);


        // initViews runs on every onCreateView, so a recreated view starts with a fresh adapter
        // and reloads page 1.
        currentPage = 1;
        loadOrders(currentPage);
    }

    /**
     * Without a network only the pending refresh or load gesture is finished; no request is made
     * and no toast appears.
     */
    private void loadOrders(final int loadPage)
    {
        if (ApiClient.isNetworkAvailable())
        {
            showWaiting();
            // The work type id and page number are sent as strings, and auntId comes from the
            // current UserSession user.
            ApiClient.getService()
                    .getGrabOrders(workType.id + "", UserSession.getInstance().getUser().auntId, loadPage + "")
                    .enqueue(new Callback<BaseResModel<GrabListResModel>>()
                    {
                        @Override
                        public void onResponse(Call<BaseResModel<GrabListResModel>> call, Response<BaseResModel<GrabListResModel>> response)
                        {
                            hideWaiting();

                            // After the waiting indicator is hidden, a response for a fragment
                            // that is being removed, or whose view is gone, is dropped.
                            if (isRemoving() || getView() == null) return;

                            // Finished before the body is read, so the gesture ends whatever the
                            // reply holds.
                            pullToRefreshLayout.finishRefreshAndLoad();

                            BaseResModel<GrabListResModel> res = response.body();

                            if (res != null)
                            {
                                // An expired-session code is handled before the success check and
                                // leaves the list untouched.
                                if (OrderDisplayUtils.isSessionExpired(res.code))
                                {
                                    OrderDisplayUtils.handleSessionExpired(res.code);
                                }
                                else if ("10001".equals(res.code))
                                {
                                    // Only the code "10001" with non-null data changes the list;
                                    // other codes are dropped without a message.
                                    if(res.data != null)
                                    {
                                        // Page 1 sets totalPages and either replaces the list or,
                                        // when orderList is null or empty, shows the no-data
                                        // layout.
                                        if(loadPage == 1)
                                        {
                                            totalPages = res.data.totalPage;

                                            if(res.data.orderList != null && res.data.orderList.size() != 0)
                                            {
                                                noDataLayout.setVisibility(View.GONE);
                                                pullToRefreshLayout.setVisibility(View.VISIBLE);

                                                adapter.setOrders(res.data.orderList);

                                                Logger.log(TAG, "data");
                                            }
                                            else
                                            {
                                                noDataLayout.setVisibility(View.VISIBLE);
                                                pullToRefreshLayout.setVisibility(View.GONE);

                                                Logger.log(TAG, "noData");
                                            }
                                        }
                                        else
                                        {
                                            // A later page raises currentPage even when its
                                            // orderList is null, in which case addOrders changes
                                            // nothing; addOrders also adds nothing if page 1 never
                                            // set a list.
                                            currentPage = loadPage;
                                            adapter.addOrders(res.data.orderList);
                                        }
                                    }

                                }
                            }
                            else
                            {
                                CommonTools.showToast("网络异常");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResModel<GrabListResModel>> call, Throwable t)
                        {
                            hideWaiting();

                            // The same guard as in onResponse, applied after the indicator is
                            // hidden.
                            if (isRemoving() || getView() == null) return;

                            pullToRefreshLayout.finishRefreshAndLoad();

                            CommonTools.showToast("网络获取失败");
                        }
                    });
        }
        else
        {
            pullToRefreshLayout.finishRefreshAndLoad();
        }
    }

}
