/*
 * Lets the activity's ButterKnife.bind call fill its fields before onCreate uses them. It reaches
 * the toolbar, the video player and the empty-state layout through the finder.
 */
package com.elvalix.nurse.android.aunt.view.my.picture;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * Binds the toolbar, video view and no-data layout by id from source. unbind nulls all three.
 */
public class AuntVideoActivity$$ViewBinder<T extends AuntVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to each field's declared type (Toolbar, VideoView, LinearLayout). The layout
    // views with these ids must therefore be of those classes.
    view = finder.findRequiredView(source, R.id.activity_aunt_video_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_aunt_video_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_aunt_video_videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.activity_aunt_video_videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.activity_aunt_video_noDataLayout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.activity_aunt_video_noDataLayout, "field 'noDataLayout'");
  }

  /**
   * Clears the references so the finished activity's views are no longer held through these
   * fields.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.videoView = null;
    target.noDataLayout = null;
  }
}
