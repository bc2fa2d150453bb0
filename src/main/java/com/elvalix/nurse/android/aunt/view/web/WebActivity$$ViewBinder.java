/*
 * Binds the two views of WebActivity's layout to its fields. bind looks up each required view by
 * id in source and casts it into the matching field, and unbind sets both fields back to null.
 */
package com.elvalix.nurse.android.aunt.view.web;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the quoted field text to report a missing id.
    view = finder.findRequiredView(source, R.id.activity_web_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_web_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_web_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.activity_web_webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.webView = null;
  }
}
