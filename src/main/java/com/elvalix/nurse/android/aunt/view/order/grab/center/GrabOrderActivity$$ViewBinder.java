/*
 * Connects GrabOrderActivity's toolbar, tab strip and pager fields to views found by id in the
 * source. Each lookup is required, so binding fails with a message naming the field if a view is
 * missing or has the wrong type.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.center;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class GrabOrderActivity$$ViewBinder<T extends GrabOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_grab_order_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_grab_order_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.activity_grab_order_tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.activity_grab_order_viewPager, "field 'viewPager'");
  }

  /**
   * Nulls the three fields that bind set and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
