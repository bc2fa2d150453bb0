/*
 * Hosts a tabbed screen with one page per work type that the server returns for the signed-in
 * user. onCreate inflates and binds the layout, installs the toolbar as the action bar with an up
 * arrow, and requests the work types. A successful reply turns each work type into a
 * GrabOrderListFragment that carries the type as JSON in its arguments. Those fragments and the
 * same work type list feed a GrabOrderPagerAdapter, and the tab layout mirrors that adapter. Back
 * presses are intercepted when this is the only tracked activity.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.center;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.net.api.ApiClient;
import com.elvalix.nurse.android.aunt.model.BaseResModel;
import com.elvalix.nurse.android.aunt.model.WorkTypeModel;
import com.elvalix.nurse.android.aunt.model.WorkTypeResModel;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.util.JsonUtil;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.manager.ActivityManager;
import com.elvalix.nurse.android.aunt.view.manager.BaseActivity;
import com.elvalix.nurse.android.aunt.view.manager.BaseFragment;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GrabOrderActivity extends BaseActivity {

    private static final String TAG = "GrabOrderActivity";

    @Bind(R.id.activity_grab_order_toolBar)
    Toolbar toolBar;
    @Bind(R.id.activity_grab_order_tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.activity_grab_order_viewPager)
    ViewPager viewPager;

	/**
	 * Opens this screen through ActivityManager's builder with no extras, which matches
	 * handleArguments doing nothing.
	 */
	public static void start()
    {
        ActivityManager.builder()
                .setTargetClass(GrabOrderActivity.class)
                .start();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grab_order);
        // Must follow setContentView so the bound ids exist; setSupportActionBar below reads
        // toolBar, which is null until this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        // The action bar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initData();
	}

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

	@Override
	public void handleArguments(Bundle bundle)
	{
		
	}

    private void initData()
    {
        loadWorkTypes();
    }

    /**
     * Without a network connection this returns silently: no waiting indicator, no toast, and the
     * pager stays empty.
     */
    private void loadWorkTypes()
    {
        if (ApiClient.isNetworkAvailable())
        {
            showWaiting();

            // UserSession must already hold a user, because its auntId is read directly for the
            // request.
            ApiClient.getService()
                    .getWorkTypes(UserSession.getInstance().getUser().auntId)
                    .enqueue(new retrofit2.Callback<BaseResModel<WorkTypeResModel>>()
                    {
                        @Override
                        public void onResponse(Call<BaseResModel<WorkTypeResModel>> call, Response<BaseResModel<WorkTypeResModel>> response)
                        {
                            // Runs before the finishing check so the indicator is cleared even
                            // when the activity is closing.
                            hideWaiting();

                            if (isFinishing()) return;

                            BaseResModel<WorkTypeResModel> res = response.body();

                            if (res != null)
                            {
                                // A session-expired code is checked before the success code, and
                                // OrderDisplayUtils both detects and handles it.
                                if(OrderDisplayUtils.isSessionExpired(res.code))
                                {
                                    OrderDisplayUtils.handleSessionExpired(res.code);
                                }
                                else if("10001".equals(res.code))
                                {
                                    // Pages are built only for the code "10001" with a non-null
                                    // work type list; any other code or a null list leaves the
                                    // screen unchanged and shows no message.
                                    if(res.data != null && res.data.workTypes != null)
                                    {
                                        List<BaseFragment> fragments = new LinkedList<>();

                                        // Pages follow the order of the returned list; an empty
                                        // list yields an adapter with no pages.
                                        for (WorkTypeModel type:res.data.workTypes)
                                        {
                                            GrabOrderListFragment fragment = new GrabOrderListFragment();

                                            Bundle argBundle = new Bundle();
                                            // GrabOrderListFragment parses this JSON back in its
                                            // onCreate and needs it before it can request orders.
                                            argBundle.putString(GrabOrderListFragment.ARG_WORK_TYPE_JSON, JsonUtil.toJson(type));
                                            fragment.setArguments(argBundle);

                                            fragments.add(fragment);
                                        }

                                        // The fragments and workTypes share indexes, so the
                                        // adapter takes each tab title from workTypes at the
                                        // page's own position.
                                        GrabOrderPagerAdapter pagerAdapter = new GrabOrderPagerAdapter(getSupportFragmentManager(), fragments, res.data.workTypes);

                                        viewPager.setAdapter(pagerAdapter);

                                        // Runs after setAdapter so the tabs are built from the
                                        // adapter's page titles.
                                        tabLayout.setupWithViewPager(viewPager);
                                    }

                                }
                            }
                            else
                            {
                                // A null body, which Retrofit gives for a non-2xx reply, shows an
                                // error toast.
                                CommonTools.showToast("网络异常");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResModel<WorkTypeResModel>> call, Throwable t)
                        {
                            // The indicator is hidden on failure too, before the finishing check.
                            hideWaiting();

                            if (isFinishing()) return;

                            CommonTools.showToast("网络获取失败");
                        }
                    });

        }
    }

    @Override
    public void onBackPressed() {
        // If ActivityManager tracks only this activity, back opens FirstActivity instead of the
        // default handling, which would finish the last screen.
        if(ActivityManager.getInstance().getActivityStack().size() == 1)
        {
            ActivityManager.builder()
                    .setTargetClass(FirstActivity.class)
                    .start();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
