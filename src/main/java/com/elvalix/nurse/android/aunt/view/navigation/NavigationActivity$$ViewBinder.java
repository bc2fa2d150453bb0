/*
 * Binds the navigation screen's pager and dot container to the activity's fields, failing with the
 * quoted field name if either id is missing from the layout. unbind sets both fields back to null.
 */
package com.elvalix.nurse.android.aunt.view.navigation;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.activity_navigation_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.activity_navigation_view_pager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.activity_navigation_circle_layout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.activity_navigation_circle_layout, "field 'circleLayout'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.circleLayout = null;
  }
}
