/*
 * Connects ForgetPwdActivity's six view fields to the views with matching ids and routes clicks on
 * its two buttons to its onClick. bind looks each view up in source, requiring it to exist, casts
 * it to the field's type and stores it on target. unbind sets the same fields back to null, so
 * bind has to run before the fields are used.
 */
package com.elvalix.nurse.android.aunt.view.user.forgetpwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only names the field in the error raised when the view is missing
        // or of the wrong type.
        view = finder.findRequiredView(source, R.id.activity_forget_pwd_toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.activity_forget_pwd_toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.activity_forget_pwd_phoneEdit, "field 'phoneEdit'");
        target.phoneEdit = finder.castView(view, R.id.activity_forget_pwd_phoneEdit, "field 'phoneEdit'");
        view = finder.findRequiredView(source, R.id.activity_forget_pwd_codeEdit, "field 'codeEdit'");
        target.codeEdit = finder.castView(view, R.id.activity_forget_pwd_codeEdit, "field 'codeEdit'");
        view = finder.findRequiredView(source, R.id.activity_forget_pwd_newPwdEdit, "field 'newPwdEdit'");
        target.newPwdEdit = finder.castView(view, R.id.activity_forget_pwd_newPwdEdit, "field 'newPwdEdit'");
        view = finder.findRequiredView(source, R.id.activity_forget_pwd_sureBtn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = finder.castView(view, R.id.activity_forget_pwd_sureBtn, "field 'sureBtn'");
        // DebouncingOnClickListener drops rapid repeat clicks; both buttons get the same kind of
        // listener and hand the view to target.onClick, where the id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_forget_pwd_getCodeBtn, "field 'getCodeBtn' and method 'onClick'");
        target.getCodeBtn = finder.castView(view, R.id.activity_forget_pwd_getCodeBtn, "field 'getCodeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolBar = null;
        target.phoneEdit = null;
        target.codeEdit = null;
        target.newPwdEdit = null;
        target.sureBtn = null;
        target.getCodeBtn = null;
    }
}
