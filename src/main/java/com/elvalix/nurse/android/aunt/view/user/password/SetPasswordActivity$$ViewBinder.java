/*
 * Copies the five views of SetPasswordActivity's layout into that activity's fields: two toolbar
 * text views, the password and repeat inputs, and the confirm button. No listeners are set here,
 * because the activity attaches its own in initViews. unbind nulls the fields so the views are not
 * held after unbinding.
 */
package com.elvalix.nurse.android.aunt.view.user.password;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops bind with the quoted field name, and castView
    // fails if the view found is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.activity_set_password_toolbar_cancelTv, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.activity_set_password_toolbar_cancelTv, "field 'cancelTv'");
    view = finder.findRequiredView(source, R.id.activity_set_password_toolbar_loginTv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.activity_set_password_toolbar_loginTv, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.activity_set_password_password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.activity_set_password_password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.activity_set_password_password_repeat_edit, "field 'passwordRepeatEdit'");
    target.passwordRepeatEdit = finder.castView(view, R.id.activity_set_password_password_repeat_edit, "field 'passwordRepeatEdit'");
    view = finder.findRequiredView(source, R.id.activity_set_password_sureBtn, "field 'sureBtn'");
    target.sureBtn = finder.castView(view, R.id.activity_set_password_sureBtn, "field 'sureBtn'");
  }

  @Override public void unbind(T target) {
    target.cancelTv = null;
    target.loginTv = null;
    target.passwordEdit = null;
    target.passwordRepeatEdit = null;
    target.sureBtn = null;
  }
}
