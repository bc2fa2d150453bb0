/*
 * Wires the views of ModifyPwdActivity's layout into its fields and routes the submit button's
 * clicks to its onClick. bind must run after the content view is set so that each lookup can
 * succeed, and unbind clears the same four fields.
 */
package com.elvalix.nurse.android.aunt.view.user.modifypwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without the toolbar stops binding here.
    view = finder.findRequiredView(source, R.id.activity_modify_pwd_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_modify_pwd_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_modify_pwd_submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.activity_modify_pwd_submitBtn, "field 'submitBtn'");
    // Taps that arrive in quick succession are dropped before they reach onClick, so a rapid
    // double tap is delivered only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_modify_pwd_oldEdit, "field 'oldEdit'");
    target.oldEdit = finder.castView(view, R.id.activity_modify_pwd_oldEdit, "field 'oldEdit'");
    view = finder.findRequiredView(source, R.id.activity_modify_pwd_newEdit, "field 'newEdit'");
    target.newEdit = finder.castView(view, R.id.activity_modify_pwd_newEdit, "field 'newEdit'");
  }

  @Override public void unbind(T target) {
    target.toolBar = null;
    target.submitBtn = null;
    target.oldEdit = null;
    target.newEdit = null;
  }
}
