/*
 * Connects FirstActivity's annotated view fields and its click handler to the inflated layout.
 * bind looks up each view by resource id in the source, casts it to the field's declared type and
 * stores it on the target. For ids that also carry a click binding, it installs a listener that
 * forwards to the target's single onClick(View), which then switches on the view id. unbind only
 * clears the stored fields, so bind must run after the layout is set and before any field is used.
 */
package com.elvalix.nurse.android.aunt.view.first;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class FirstActivity$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.first.FirstActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView fails with the given description when an id is
   * absent from the source, so a layout missing any of these ids makes binding fail rather than
   * leave a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that needs both a field and a listener, so the found view is cast and
    // then given its listener without a second lookup.
    View view;
    view = finder.findRequiredView(source, R.id.activity_first_msgNumLayout, "field 'msgNumLayout' and method 'onClick'");
    target.msgNumLayout = finder.castView(view, R.id.activity_first_msgNumLayout, "field 'msgNumLayout'");
    // The debouncing listener ignores repeat clicks that arrive before its reset has run, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only bindings fetch and cast in one expression and attach no listener, so taps on
    // these views never reach onClick.
    target.msgNumTV = finder.castView(finder.findRequiredView(source, R.id.activity_first_msgTV, "field 'msgNumTV'"), R.id.activity_first_msgTV, "field 'msgNumTV'");
    view = finder.findRequiredView(source, R.id.activity_first_toolbar_helpTV, "field 'helpTV' and method 'onClick'");
    target.helpTV = finder.castView(view, R.id.activity_first_toolbar_helpTV, "field 'helpTV'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.activity_first_toolbar, "field 'toolbar'"), R.id.activity_first_toolbar, "field 'toolbar'");
    target.dateTV = finder.castView(finder.findRequiredView(source, R.id.view_first_head_dateTV, "field 'dateTV'"), R.id.view_first_head_dateTV, "field 'dateTV'");
    target.headNumTV = finder.castView(finder.findRequiredView(source, R.id.view_first_head_numTV, "field 'headNumTV'"), R.id.view_first_head_numTV, "field 'headNumTV'");
    view = finder.findRequiredView(source, R.id.view_first_head_workStateTV, "field 'workStateTV' and method 'onClick'");
    target.workStateTV = finder.castView(view, R.id.view_first_head_workStateTV, "field 'workStateTV'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_first_myOrderLayout, "field 'myOrderLayout' and method 'onClick'");
    target.myOrderLayout = finder.castView(view, R.id.activity_first_myOrderLayout, "field 'myOrderLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_first_myInfoLayout, "field 'myInfoLayout' and method 'onClick'");
    target.myInfoLayout = finder.castView(view, R.id.activity_first_myInfoLayout, "field 'myInfoLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.activity_first_listView, "field 'recyclerView'"), R.id.activity_first_listView, "field 'recyclerView'");
    target.pullRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.activity_first_pullRefresh, "field 'pullRefreshLayout'"), R.id.activity_first_pullRefresh, "field 'pullRefreshLayout'");
    target.waitGrabNumTv = finder.castView(finder.findRequiredView(source, R.id.activity_first_waitGrabNumTv, "field 'waitGrabNumTv'"), R.id.activity_first_waitGrabNumTv, "field 'waitGrabNumTv'");
    view = finder.findRequiredView(source, R.id.activity_first_enterGrabIV, "field 'enterGrabIV' and method 'onClick'");
    target.enterGrabIV = finder.castView(view, R.id.activity_first_enterGrabIV, "field 'enterGrabIV'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.grabStateLayout = finder.castView(finder.findRequiredView(source, R.id.activity_first_grabStateLayout, "field 'grabStateLayout'"), R.id.activity_first_grabStateLayout, "field 'grabStateLayout'");
    // The field name differs from the id: notGrabStateIV is bound to the start-grab image, which
    // onClick maps to switchGrab(1).
    view = finder.findRequiredView(source, R.id.activity_first_startGrabIV, "field 'notGrabStateIV' and method 'onClick'");
    target.notGrabStateIV = finder.castView(view, R.id.activity_first_startGrabIV, "field 'notGrabStateIV'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noMsgLayout = finder.castView(finder.findRequiredView(source, R.id.activity_first_noMsgLayout, "field 'noMsgLayout'"), R.id.activity_first_noMsgLayout, "field 'noMsgLayout'");
    view = finder.findRequiredView(source, R.id.activity_first_stopGrabView, "field 'stopGrapView' and method 'onClick'");
    // The field is a plain View, so the found view is stored without a cast.
    target.stopGrapView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two ids have a click binding but no field, so only a listener is set; onClick still
    // tells them apart by id.
    view = finder.findRequiredView(source, R.id.activity_first_enterGrabTV, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_first_head_dateLayout, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fields so the target no longer holds the views; the listeners set in bind stay on
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.msgNumLayout = null;
    target.msgNumTV = null;
    target.helpTV = null;
    target.toolbar = null;
    target.dateTV = null;
    target.headNumTV = null;
    target.workStateTV = null;
    target.myOrderLayout = null;
    target.myInfoLayout = null;
    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.waitGrabNumTv = null;
    target.enterGrabIV = null;
    target.grabStateLayout = null;
    target.notGrabStateIV = null;
    target.noMsgLayout = null;
    target.stopGrapView = null;
  }
}
