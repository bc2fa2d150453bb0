/*
 * Connects LoginActivity's annotated view fields to the views in its layout through ButterKnife.
 * bind looks up each required view by id through the Finder and casts it into the matching field.
 * For the four clickable views it also routes clicks to the activity's single onClick method.
 * unbind clears the same seven fields.
 */
package com.elvalix.nurse.android.aunt.view.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, so binding fails if any of these ids is missing from the
   * layout, rather than leaving a field null. The quoted text names the field and method for that
   * failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_login_toolbar_registerTv, "field 'registerTv' and method 'onClick'");
    target.registerTv = finder.castView(view, R.id.activity_login_toolbar_registerTv, "field 'registerTv'");
    // DebouncingOnClickListener drops rapid repeated taps. All four listeners forward to the same
    // target.onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_login_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_login_phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.activity_login_phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.activity_login_pwdEdit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.activity_login_pwdEdit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.activity_login_btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.activity_login_btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_forgetPwdTV, "field 'forgetPwdTV' and method 'onClick'");
    target.forgetPwdTV = finder.castView(view, R.id.activity_login_forgetPwdTV, "field 'forgetPwdTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_contactTV, "field 'contactTV' and method 'onClick'");
    target.contactTV = finder.castView(view, R.id.activity_login_contactTV, "field 'contactTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls every view reference so the target no longer holds its views after unbinding. The click
   * listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.registerTv = null;
    target.toolbar = null;
    target.phoneEdit = null;
    target.pwdEdit = null;
    target.btnLogin = null;
    target.forgetPwdTV = null;
    target.contactTV = null;
  }
}
