/*
 * Binds the back label, the name field and the submit button of the name-entry screen to the
 * activity's fields by id. findRequiredView and castView fail with the quoted field name when a
 * view is missing or of the wrong type. unbind sets all three fields back to null so the activity
 * no longer holds the views.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class InputNameActivity$$ViewBinder<T extends InputNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_input_name_toolbar_backTv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.activity_input_name_toolbar_backTv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.activity_input_name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.activity_input_name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.activity_input_name_subBtn, "field 'subBtn'");
    target.subBtn = finder.castView(view, R.id.activity_input_name_subBtn, "field 'subBtn'");
  }

  @Override public void unbind(T target) {
    target.backTv = null;
    target.nameEdit = null;
    target.subBtn = null;
  }
}
