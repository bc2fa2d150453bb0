/*
 * Wires MyActivity's views to its fields and sends clicks on five layouts to its onClicked method.
 * bind looks up each view by resource id in source through the finder, casts it to the field's
 * type and stores it on the target. For the clickable layouts (info, account, invite, kefu and
 * modifyPwd) it also attaches a listener that forwards the clicked view. unbind clears the same
 * twelve fields so the target stops holding views, and bind must run before the activity reads any
 * of them.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class MyActivity$$ViewBinder<T extends MyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all twelve ids; the quoted description
   * names the field (and method) in the error when a view is missing or its type doesn't match the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_headIV, "field 'headIV'");
    target.headIV = finder.castView(view, R.id.activity_my_headIV, "field 'headIV'");
    view = finder.findRequiredView(source, R.id.activity_my_nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.activity_my_nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.activity_my_recommendNumTV, "field 'recommendNumTV'");
    target.recommendNumTV = finder.castView(view, R.id.activity_my_recommendNumTV, "field 'recommendNumTV'");
    view = finder.findRequiredView(source, R.id.activity_my_balanceTV, "field 'balanceTV'");
    target.balanceTV = finder.castView(view, R.id.activity_my_balanceTV, "field 'balanceTV'");
    view = finder.findRequiredView(source, R.id.activity_my_orderNumTV, "field 'orderNumTV'");
    target.orderNumTV = finder.castView(view, R.id.activity_my_orderNumTV, "field 'orderNumTV'");
    view = finder.findRequiredView(source, R.id.activity_my_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_my_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_my_infoLayout, "field 'infoLayout' and method 'onClicked'");
    target.infoLayout = finder.castView(view, R.id.activity_my_infoLayout, "field 'infoLayout'");
    // The listener forwards the clicked view itself, so onClicked tells the five layouts apart by
    // view id; the debouncing base class drops repeat clicks that arrive before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_accountLayout, "field 'accountLayout' and method 'onClicked'");
    target.accountLayout = finder.castView(view, R.id.activity_my_accountLayout, "field 'accountLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_inviteLayout, "field 'inviteLayout' and method 'onClicked'");
    target.inviteLayout = finder.castView(view, R.id.activity_my_inviteLayout, "field 'inviteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_kefuLayout, "field 'kefuLayout' and method 'onClicked'");
    target.kefuLayout = finder.castView(view, R.id.activity_my_kefuLayout, "field 'kefuLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_modifyPwdLayout, "field 'modifyPwdLayout' and method 'onClicked'");
    target.modifyPwdLayout = finder.castView(view, R.id.activity_my_modifyPwdLayout, "field 'modifyPwdLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // commentView is only bound; it gets no click listener.
    view = finder.findRequiredView(source, R.id.activity_my_commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.activity_my_commentView, "field 'commentView'");
  }

  /**
   * Only the fields are nulled; listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.headIV = null;
    target.nameTV = null;
    target.recommendNumTV = null;
    target.balanceTV = null;
    target.orderNumTV = null;
    target.toolbar = null;
    target.infoLayout = null;
    target.accountLayout = null;
    target.inviteLayout = null;
    target.kefuLayout = null;
    target.modifyPwdLayout = null;
    target.commentView = null;
  }
}
