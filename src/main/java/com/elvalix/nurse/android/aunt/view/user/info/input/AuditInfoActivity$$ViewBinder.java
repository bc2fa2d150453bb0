/*
 * Binds the waiting and contact-service buttons of the audit screen to the activity's fields by
 * id. findRequiredView and castView fail with the quoted field name when the view is missing or of
 * the wrong type. unbind clears both fields so the activity no longer holds the views.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class AuditInfoActivity$$ViewBinder<T extends AuditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_audit_info_waitCome, "field 'waitCome'");
    target.waitCome = finder.castView(view, R.id.activity_audit_info_waitCome, "field 'waitCome'");
    view = finder.findRequiredView(source, R.id.activity_audit_info_contactService, "field 'contactService'");
    target.contactService = finder.castView(view, R.id.activity_audit_info_contactService, "field 'contactService'");
  }

  @Override public void unbind(T target) {
    target.waitCome = null;
    target.contactService = null;
  }
}
