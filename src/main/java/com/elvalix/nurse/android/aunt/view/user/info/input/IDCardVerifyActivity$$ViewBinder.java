/*
 * Binds the back label, the two card-side image views and the submit button of the ID card screen
 * to the activity's fields by id. findRequiredView and castView fail with the quoted field name
 * when a view is missing or of the wrong type. unbind sets all four fields back to null, in the
 * same order they were bound.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class IDCardVerifyActivity$$ViewBinder<T extends IDCardVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_idcard_verify_toolbar_backTv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.activity_idcard_verify_toolbar_backTv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.activity_idcard_verify_obverse, "field 'obverse'");
    target.obverse = finder.castView(view, R.id.activity_idcard_verify_obverse, "field 'obverse'");
    view = finder.findRequiredView(source, R.id.activity_idcard_verify_reverse, "field 'reverse'");
    target.reverse = finder.castView(view, R.id.activity_idcard_verify_reverse, "field 'reverse'");
    view = finder.findRequiredView(source, R.id.activity_idcard_verify_subBtn, "field 'subBtn'");
    target.subBtn = finder.castView(view, R.id.activity_idcard_verify_subBtn, "field 'subBtn'");
  }

  @Override public void unbind(T target) {
    target.backTv = null;
    target.obverse = null;
    target.reverse = null;
    target.subBtn = null;
  }
}
