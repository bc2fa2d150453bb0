/*
 * Connects RegisterSuccessActivity's toolbar and contactBtn fields to the inflated layout by id,
 * failing if either view is missing. It routes contactBtn clicks through a debounced listener to
 * target.onClick.
 */
package com.elvalix.nurse.android.aunt.view.user.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_register_success_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_register_success_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_register_success_contactTV, "field 'contactBtn' and method 'onClick'");
    target.contactBtn = finder.castView(view, R.id.activity_register_success_contactTV, "field 'contactBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears both fields, but the listener set in bind stays on the contact view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contactBtn = null;
  }
}
