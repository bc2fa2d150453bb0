/*
 * Binds and releases MsgActivity's view fields for ButterKnife. bind looks up each required view
 * by its id in the source and casts it into the matching field, failing with the quoted field name
 * when a view is missing. unbind sets the same four fields back to null.
 */
package com.elvalix.nurse.android.aunt.view.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class MsgActivity$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.msg.MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_msg_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_msg_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_msg_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_msg_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_msg_pullToRefresh, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, R.id.activity_msg_pullToRefresh, "field 'pullToRefresh'");
    // This id carries the activity_first prefix, so the activity_msg layout must define a view
    // under exactly that name.
    view = finder.findRequiredView(source, R.id.activity_first_noMsgLayuot, "field 'noMsgLayuot'");
    target.noMsgLayuot = finder.castView(view, R.id.activity_first_noMsgLayuot, "field 'noMsgLayuot'");
  }

  @Override public void unbind(T target) {
    target.toolBar = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.noMsgLayuot = null;
  }
}
