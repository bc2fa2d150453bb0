/*
 * Fills and clears the three text fields of MsgAdapter.ViewHolder for ButterKnife. bind finds each
 * required view by id inside the item view and casts it into its field, reporting the named field
 * if a view is missing. unbind nulls all three fields.
 */
package com.elvalix.nurse.android.aunt.view.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.msg.MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_msg_list_item_titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.view_msg_list_item_titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.view_msg_list_item_msg, "field 'msgTV'");
    target.msgTV = finder.castView(view, R.id.view_msg_list_item_msg, "field 'msgTV'");
    view = finder.findRequiredView(source, R.id.view_msg_list_item_timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.view_msg_list_item_timeTV, "field 'timeTV'");
  }

  @Override
  public void unbind(T target) {
    target.titleTV = null;
    target.msgTV = null;
    target.timeTV = null;
  }
}
