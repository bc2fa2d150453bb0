/*
 * Binds a WorkTypeActivity's back text, content layout and submit button by resource id, and
 * releases the three fields again on unbind.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class WorkTypeActivity$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.user.info.input.WorkTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView errors out with the quoted field name when an id cannot be found in source,
   * so all three ids must be in the layout; castView then assigns each view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_work_type_toolbar_backTv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.activity_work_type_toolbar_backTv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.activity_work_type_content, "field 'content'");
    target.content = finder.castView(view, R.id.activity_work_type_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.activity_work_type_btnSub, "field 'subBtn'");
    target.subBtn = finder.castView(view, R.id.activity_work_type_btnSub, "field 'subBtn'");
  }

  /**
   * Sets the bound fields back to null so the activity no longer keeps its views.
   */
  @Override public void unbind(T target) {
    target.backTv = null;
    target.content = null;
    target.subBtn = null;
  }
}
