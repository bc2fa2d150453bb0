/*
 * Binds VersionActivity's toolbar and version text view to their fields by id, and the finder
 * throws if either view is missing or of the wrong type. unbind nulls both fields so the activity
 * keeps no view references.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class VersionActivity$$ViewBinder<T extends VersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_version_toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_version_toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_version_versionTV, "field 'versionTV'");
    target.versionTV = finder.castView(view, R.id.activity_version_versionTV, "field 'versionTV'");
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.versionTV = null;
  }
}
