/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of the inflated
 * register layout. bind looks up eleven views by id in source and casts each one into the matching
 * package-visible field of target. It also attaches a debounced listener to the four clickable
 * views, and all four forward to the single target.onClick method, which dispatches by view id.
 * unbind undoes only the field assignments, so bind must run after the layout is set and before
 * any field is read.
 */
package com.elvalix.nurse.android.aunt.view.user.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the field when the id is absent from
   * source. A layout missing any of these views therefore stops binding at that point rather than
   * leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_register_toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.activity_register_toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.activity_register_phoneEdit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.activity_register_phoneEdit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_getCodeBtn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = finder.castView(view, R.id.activity_register_getCodeBtn, "field 'getCodeBtn'");
    // getCodeBtn, sureBtn, protocolTV and cityTV all share this onClick. DebouncingOnClickListener
    // filters out a click that arrives before the previous click's reset has run, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_codeEdit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.activity_register_codeEdit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_nameEdit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.activity_register_nameEdit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_newPwdEdit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.activity_register_newPwdEdit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_surePwdEdit, "field 'surePwdEdit'");
    target.surePwdEdit = finder.castView(view, R.id.activity_register_surePwdEdit, "field 'surePwdEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_inviteCodeEdit, "field 'inviteCodeEdit'");
    target.inviteCodeEdit = finder.castView(view, R.id.activity_register_inviteCodeEdit, "field 'inviteCodeEdit'");
    view = finder.findRequiredView(source, R.id.activity_register_sureBtn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = finder.castView(view, R.id.activity_register_sureBtn, "field 'sureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_protocolTV, "field 'protocolTV' and method 'onClick'");
    target.protocolTV = finder.castView(view, R.id.activity_register_protocolTV, "field 'protocolTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_cityTV, "field 'cityTV' and method 'onClick'");
    target.cityTV = finder.castView(view, R.id.activity_register_cityTV, "field 'cityTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.phoneEdit = null;
    target.getCodeBtn = null;
    target.codeEdit = null;
    target.nameEdit = null;
    target.pwdEdit = null;
    target.surePwdEdit = null;
    target.inviteCodeEdit = null;
    target.sureBtn = null;
    target.protocolTV = null;
    target.cityTV = null;
  }
}
