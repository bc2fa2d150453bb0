/*
 * Connects the AuntInfoActivity layout to its view fields and click handler through the
 * ButterKnife library. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target. It also gives the three media rows debounced click
 * listeners, and all three forward to the same onClick method. unbind later clears every field
 * that bind set. bind must run after the layout is inflated, because every lookup is required.
 */
package com.elvalix.nurse.android.aunt.view.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

/**
 * The type bound accepts AuntInfoActivity or any subclass as the target, so a subclass gets these
 * same field assignments.
 */
public class AuntInfoActivity$$ViewBinder<T extends com.elvalix.nurse.android.aunt.view.my.AuntInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder knows how to search the source, which is the activity itself when an activity binds
   * itself. Fields are assigned one after another, and the first missing or mistyped view throws,
   * so every field after it stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each value only matters until the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted text,
    // such as "field 'toolbar'", goes into the error message to say which member needed the view.
    view = finder.findRequiredView(source, R.id.activity_aunt_info_toolbar, "field 'toolbar'");
    // castView converts the plain View to the field's declared type, a Toolbar here. If the layout
    // puts a different widget under this id, the cast fails with an error carrying the same
    // description.
    target.toolbar = finder.castView(view, R.id.activity_aunt_info_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_headIV, "field 'headIV'");
    target.headIV = finder.castView(view, R.id.activity_aunt_info_headIV, "field 'headIV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_nameTV, "field 'nameTV'");
    target.nameTV = finder.castView(view, R.id.activity_aunt_info_nameTV, "field 'nameTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.activity_aunt_info_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.activity_aunt_info_commentView, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_leaderNameTV, "field 'leaderNameTV'");
    target.leaderNameTV = finder.castView(view, R.id.activity_aunt_info_leaderNameTV, "field 'leaderNameTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_flexboxLayout, "field 'flexboxLayout'");
    target.flexboxLayout = finder.castView(view, R.id.activity_aunt_info_flexboxLayout, "field 'flexboxLayout'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_workTypeTV, "field 'workTypeTV'");
    target.workTypeTV = finder.castView(view, R.id.activity_aunt_info_workTypeTV, "field 'workTypeTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_nativeTV, "field 'nativeTV'");
    target.nativeTV = finder.castView(view, R.id.activity_aunt_info_nativeTV, "field 'nativeTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_nationTV, "field 'nationTV'");
    target.nationTV = finder.castView(view, R.id.activity_aunt_info_nationTV, "field 'nationTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_religionTV, "field 'religionTV'");
    target.religionTV = finder.castView(view, R.id.activity_aunt_info_religionTV, "field 'religionTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_marriageTV, "field 'marriageTV'");
    target.marriageTV = finder.castView(view, R.id.activity_aunt_info_marriageTV, "field 'marriageTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_ageTV, "field 'ageTV'");
    target.ageTV = finder.castView(view, R.id.activity_aunt_info_ageTV, "field 'ageTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_animalTV, "field 'animalTV'");
    target.animalTV = finder.castView(view, R.id.activity_aunt_info_animalTV, "field 'animalTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_constellationTV, "field 'constellationTV'");
    target.constellationTV = finder.castView(view, R.id.activity_aunt_info_constellationTV, "field 'constellationTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_cityTV, "field 'cityTV'");
    target.cityTV = finder.castView(view, R.id.activity_aunt_info_cityTV, "field 'cityTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_birTV, "field 'birTV'");
    target.birTV = finder.castView(view, R.id.activity_aunt_info_birTV, "field 'birTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.activity_aunt_info_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_eduTV, "field 'eduTV'");
    target.eduTV = finder.castView(view, R.id.activity_aunt_info_eduTV, "field 'eduTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_experienceTV, "field 'experienceTV'");
    target.experienceTV = finder.castView(view, R.id.activity_aunt_info_experienceTV, "field 'experienceTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_languageTV, "field 'languageTV'");
    target.languageTV = finder.castView(view, R.id.activity_aunt_info_languageTV, "field 'languageTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_heightTV, "field 'heightTV'");
    target.heightTV = finder.castView(view, R.id.activity_aunt_info_heightTV, "field 'heightTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_weightTV, "field 'weightTV'");
    target.weightTV = finder.castView(view, R.id.activity_aunt_info_weightTV, "field 'weightTV'");
    view = finder.findRequiredView(source, R.id.activity_aunt_info_restTV, "field 'restTV'");
    target.restTV = finder.castView(view, R.id.activity_aunt_info_restTV, "field 'restTV'");
    // The description names both the field and onClick because this one view serves two bindings,
    // and a failed lookup must report both.
    view = finder.findRequiredView(source, R.id.activity_aunt_info_picLayout, "field 'picLayout' and method 'onClick'");
    target.picLayout = finder.castView(view, R.id.activity_aunt_info_picLayout, "field 'picLayout'");
    // The listener goes on the local view right after the cast. DebouncingOnClickListener drops
    // further clicks on any debounced view until a re-enable it posts to the main thread has run.
    // A quick double tap therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        // The clicked view is passed through unchanged, so onClick can tell the three rows apart
        // by id.
        target.onClick(v
        );
      }
    });
    // Same pattern as picLayout: look up the view, cast it to the field's type, then attach a
    // listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.activity_aunt_info_lifePicLayout, "field 'lifePicLayout' and method 'onClick'");
    target.lifePicLayout = finder.castView(view, R.id.activity_aunt_info_lifePicLayout, "field 'lifePicLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v
        );
      }
    });
    view = finder.findRequiredView(source, R.id.activity_aunt_info_videoLayout, "field 'videoLayout' and method 'onClick'");
    target.videoLayout = finder.castView(view, R.id.activity_aunt_info_videoLayout, "field 'videoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v
        );
      }
    });
    // introTV is bound after the listeners, so a failure here leaves the three listeners already
    // attached.
    view = finder.findRequiredView(source, R.id.activity_aunt_info_introTV, "field 'introTV'");
    target.introTV = finder.castView(view, R.id.activity_aunt_info_introTV, "field 'introTV'");
  }

  /**
   * Sets every view field that bind assigned back to null, so the target no longer references its
   * views. The click listeners stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.headIV = null;
    target.nameTV = null;
    target.numberTV = null;
    target.commentView = null;
    target.leaderNameTV = null;
    target.flexboxLayout = null;
    target.workTypeTV = null;
    target.nativeTV = null;
    target.nationTV = null;
    target.religionTV = null;
    target.marriageTV = null;
    target.ageTV = null;
    target.animalTV = null;
    target.constellationTV = null;
    target.cityTV = null;
    target.birTV = null;
    target.phoneTV = null;
    target.eduTV = null;
    target.experienceTV = null;
    target.languageTV = null;
    target.heightTV = null;
    target.weightTV = null;
    target.restTV = null;
    target.picLayout = null;
    target.lifePicLayout = null;
    target.videoLayout = null;
    target.introTV = null;
  }
}
