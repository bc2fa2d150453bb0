/*
 * Attaches the grab-order detail activity's toolbar, both action buttons and the scroll container
 * to its fields. Clicks on the ignore and grab buttons go to the activity's onClick, which tells
 * them apart by view id. unbind clears the four fields.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class GrabOrderDetailActivity$$ViewBinder<T extends GrabOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_grab_order_detail_toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_grab_order_detail_toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_detail_ignoreBtn, "field 'ignoreBtn' and method 'onClick'");
    target.ignoreBtn = finder.castView(view, R.id.activity_grab_order_detail_ignoreBtn, "field 'ignoreBtn'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_grab_order_detail_grabBtn, "field 'grabBtn' and method 'onClick'");
    target.grabBtn = finder.castView(view, R.id.activity_grab_order_detail_grabBtn, "field 'grabBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_grab_order_detail_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.activity_grab_order_detail_scrollView, "field 'scrollView'");
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the buttons and still hold the
   * activity.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.ignoreBtn = null;
    target.grabBtn = null;
    target.scrollView = null;
  }
}
