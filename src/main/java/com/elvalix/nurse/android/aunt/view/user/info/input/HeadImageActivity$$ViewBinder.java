/*
 * Binds the back label, the take-picture layout and the select-picture button of the head-image
 * screen to the activity's fields by id. findRequiredView and castView fail with the quoted field
 * name when a view is missing or has the wrong type. unbind sets all three fields back to null.
 */
package com.elvalix.nurse.android.aunt.view.user.info.input;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class HeadImageActivity$$ViewBinder<T extends HeadImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_head_image_toolbar_backTv, "field 'backTv'");
    target.backTv = finder.castView(view, R.id.activity_head_image_toolbar_backTv, "field 'backTv'");
    view = finder.findRequiredView(source, R.id.activity_head_image_takePicLayout, "field 'takePicLayout'");
    target.takePicLayout = finder.castView(view, R.id.activity_head_image_takePicLayout, "field 'takePicLayout'");
    view = finder.findRequiredView(source, R.id.activity_head_image_selectPicBtn, "field 'selectPicBtn'");
    target.selectPicBtn = finder.castView(view, R.id.activity_head_image_selectPicBtn, "field 'selectPicBtn'");
  }

  @Override public void unbind(T target) {
    target.backTv = null;
    target.takePicLayout = null;
    target.selectPicBtn = null;
  }
}
