/*
 * Takes the three views a SelectListActivity needs from the source by resource id and stores them
 * in its backTv, listView and titleTv fields, then clears those fields on unbind.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class SelectListActivity$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.user.info.input.SelectListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the quoted field when an id is missing from
   * source, so each id must exist in the inflated layout; castView then fits the view to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_select_list_toolbar_backTv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.activity_select_list_toolbar_backTv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.activity_select_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.activity_select_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_select_list_toolbar_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.activity_select_list_toolbar_title, "field 'titleTv'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views once unbinding is done.
   */
  @Override public void unbind(T target) {
    target.backTv = null;
    target.listView = null;
    target.titleTv = null;
  }
}
