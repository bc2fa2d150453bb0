/*
 * Looks up RecommendActivity's five views by id in source, casts each one to its field's type and
 * assigns it on the target, and unbind nulls the same five fields. No listeners are attached here,
 * so the activity wires backTv itself in initViews.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required; a missing id stops bind, with the quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_recommend_toolbar_backTv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.activity_recommend_toolbar_backTv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.activity_recommend_moneyNum, "field 'moneyNum'");
    target.moneyNum = finder.castView(view, R.id.activity_recommend_moneyNum, "field 'moneyNum'");
    view = finder.findRequiredView(source, R.id.activity_recommend_personNumTv, "field 'personNumTv'");
    target.personNumTv = finder.castView(view, R.id.activity_recommend_personNumTv, "field 'personNumTv'");
    view = finder.findRequiredView(source, R.id.activity_recommend_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_recommend_recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_recommend_pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.activity_recommend_pullToRefreshLayout, "field 'pullToRefreshLayout'");
  }

  /**
   * Clears the references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.backTv = null;
    target.moneyNum = null;
    target.personNumTv = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
  }
}
