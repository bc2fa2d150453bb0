/*
 * Looks up the five views of FindPasswordActivity2's layout and stores each in the matching field,
 * and unbind sets the same fields back to null. Unlike the modify-password binder, it attaches no
 * listeners, because the activity registers its own click listener in initViews.
 */
package com.elvalix.nurse.android.aunt.view.user.password;

import android.view.View;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class FindPasswordActivity2$$ViewBinder<T extends FindPasswordActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the id is absent from the
    // inflated layout, and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.activity_find_password2_toolbar_backTv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.activity_find_password2_toolbar_backTv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.activity_find_password2_toolbar_loginTv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.activity_find_password2_toolbar_loginTv, "field 'loginTv'");
    view = finder.findRequiredView(source, R.id.activity_find_password2_phoneTv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.activity_find_password2_phoneTv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.activity_find_password2_code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.activity_find_password2_code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.activity_find_password2_btnSub, "field 'subBtn'");
    target.subBtn = finder.castView(view, R.id.activity_find_password2_btnSub, "field 'subBtn'");
  }

  @Override public void unbind(T target) {
    target.backTv = null;
    target.loginTv = null;
    target.phoneTv = null;
    target.codeEdit = null;
    target.subBtn = null;
  }
}
