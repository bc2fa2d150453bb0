/*
 * Binds MsgDetailActivity's toolbar and its message and time text views for ButterKnife. Each view
 * is looked up by id and cast into the named field, failing with that field name if a view is
 * absent. unbind resets all three fields to null.
 */
package com.elvalix.nurse.android.aunt.view.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class MsgDetailActivity$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.msg.MsgDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_msg_detail_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_msg_detail_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_msg_detail_msg, "field 'msgTV'");
    target.msgTV = finder.castView(view, R.id.activity_msg_detail_msg, "field 'msgTV'");
    view = finder.findRequiredView(source, R.id.activity_msg_detail_timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.activity_msg_detail_timeTV, "field 'timeTV'");
  }

  @Override public void unbind(T target) {
    target.toolBar = null;
    target.msgTV = null;
    target.timeTV = null;
  }
}
