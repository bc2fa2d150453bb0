/*
 * Connects SetActivity's toolbar, two layouts and logout button to its fields by id, and gives the
 * three clickable ones a debouncing listener that forwards the clicked view to onClicked. unbind
 * nulls the four fields; the listeners stay on the views.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All four lookups are required; a missing view or one of the wrong type stops bind, with the
   * quoted description in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_set_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_set_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_set_versionLayout, "field 'versionLayout' and method 'onClicked'");
    target.versionLayout = finder.castView(view, R.id.activity_set_versionLayout, "field 'versionLayout'");
    // onClicked receives the view itself, so the ids its switch tests must match the ones
    // registered here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_set_aboutAppLayout, "field 'aboutAppLayout' and method 'onClicked'");
    target.aboutAppLayout = finder.castView(view, R.id.activity_set_aboutAppLayout, "field 'aboutAppLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_set_btnLogout, "field 'btnLogout' and method 'onClicked'");
    target.btnLogout = finder.castView(view, R.id.activity_set_btnLogout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.versionLayout = null;
    target.aboutAppLayout = null;
    target.btnLogout = null;
  }
}
