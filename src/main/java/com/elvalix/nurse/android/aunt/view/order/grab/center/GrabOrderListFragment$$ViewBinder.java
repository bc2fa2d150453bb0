/*
 * Binds GrabOrderListFragment's recycler view, pull-to-refresh container and empty-state layout to
 * views found by id in the fragment's layout. Each lookup is required, so a layout missing one of
 * these ids, or holding a different view type, fails binding.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.center;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.widget.MyRecyclerView;
import com.elvalix.nurse.android.aunt.widget.PullToRefreshLayout;

public class GrabOrderListFragment$$ViewBinder<T extends GrabOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_grab_order_list_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_grab_order_list_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_grab_order_list_pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.fragment_grab_order_list_pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_grab_order_list_noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.fragment_grab_order_list_noDataLayout, "field 'noDataLayout'");
  }

  /**
   * Nulls the three fields. The fragment calls this through ButterKnife.unbind in onDestroyView,
   * so the fields stay null until the next onCreateView binds them again.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.noDataLayout = null;
  }
}
