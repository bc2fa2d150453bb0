/*
 * Connects FinishInfoActivity's seventeen annotated view fields to the inflated layout and
 * releases them again. bind looks up each view by resource id in source, casts it to the field's
 * declared type and assigns it into the target, one field at a time in the order the fields are
 * declared. unbind sets the same seventeen fields to null. The activity calls bind through
 * ButterKnife after setting its content view, because every lookup here is required.
 */
package com.elvalix.nurse.android.aunt.view.user.info;

import android.view.View;

import com.elvalix.nurse.android.aunt.R;

/**
 * Placed in the activity's package so it can assign the activity's package-private fields
 * directly; moving either class breaks those assignments.
 */
public class FinishInfoActivity$$ViewBinder<T extends FinishInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description if an id is missing from the layout, and
     * castView uses the same description if the found view is not the field's type, so a failure
     * points at the field to fix.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_finish_info_toolbar_backTv, "field 'backTv'");
        target.backTv = finder.castView(view, R.id.activity_finish_info_toolbar_backTv, "field 'backTv'");
        // Each form row binds two views: a text view that holds the value and the layout around
        // it, which is the one the activity listens on for taps.
        view = finder.findRequiredView(source, R.id.activity_finish_info_skillTv, "field 'skillTv'");
        target.skillTv = finder.castView(view, R.id.activity_finish_info_skillTv, "field 'skillTv'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_skillLayout, "field 'skillLayout'");
        target.skillLayout = finder.castView(view, R.id.activity_finish_info_skillLayout, "field 'skillLayout'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_experienceTv, "field 'experienceTv'");
        target.experienceTv = finder.castView(view, R.id.activity_finish_info_experienceTv, "field 'experienceTv'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_experienceLayout, "field 'experienceLayout'");
        target.experienceLayout = finder.castView(view, R.id.activity_finish_info_experienceLayout, "field 'experienceLayout'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_isMarriedTv, "field 'isMarriedTv'");
        target.isMarriedTv = finder.castView(view, R.id.activity_finish_info_isMarriedTv, "field 'isMarriedTv'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_isMarriedLayout, "field 'isMarriedLayout'");
        target.isMarriedLayout = finder.castView(view, R.id.activity_finish_info_isMarriedLayout, "field 'isMarriedLayout'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_eduTv, "field 'eduTv'");
        target.eduTv = finder.castView(view, R.id.activity_finish_info_eduTv, "field 'eduTv'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_eduLayout, "field 'eduLayout'");
        target.eduLayout = finder.castView(view, R.id.activity_finish_info_eduLayout, "field 'eduLayout'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_restPerMonthTv, "field 'restPerMonthTv'");
        target.restPerMonthTv = finder.castView(view, R.id.activity_finish_info_restPerMonthTv, "field 'restPerMonthTv'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_restPerMonthLayout, "field 'restPerMonthLayout'");
        target.restPerMonthLayout = finder.castView(view, R.id.activity_finish_info_restPerMonthLayout, "field 'restPerMonthLayout'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_curCityTv, "field 'curCityTv'");
        target.curCityTv = finder.castView(view, R.id.activity_finish_info_curCityTv, "field 'curCityTv'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_curCityLayout, "field 'curCityLayout'");
        target.curCityLayout = finder.castView(view, R.id.activity_finish_info_curCityLayout, "field 'curCityLayout'");
        // The Next button is bound between the city and area rows because binding follows the
        // activity's field order.
        view = finder.findRequiredView(source, R.id.activity_finish_info_btnNext, "field 'btnNext'");
        target.btnNext = finder.castView(view, R.id.activity_finish_info_btnNext, "field 'btnNext'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_areaTv, "field 'areaTv'");
        target.areaTv = finder.castView(view, R.id.activity_finish_info_areaTv, "field 'areaTv'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_areaLayout, "field 'areaLayout'");
        target.areaLayout = finder.castView(view, R.id.activity_finish_info_areaLayout, "field 'areaLayout'");
        view = finder.findRequiredView(source, R.id.activity_finish_info_toolbar_notNow, "field 'notNow'");
        target.notNow = finder.castView(view, R.id.activity_finish_info_toolbar_notNow, "field 'notNow'");
    }

    /**
     * Nulls all seventeen fields set in bind, so the activity keeps no view references; a field
     * added to bind needs its matching line here.
     */
    @Override public void unbind(T target) {
        target.backTv = null;
        target.skillTv = null;
        target.skillLayout = null;
        target.experienceTv = null;
        target.experienceLayout = null;
        target.isMarriedTv = null;
        target.isMarriedLayout = null;
        target.eduTv = null;
        target.eduLayout = null;
        target.restPerMonthTv = null;
        target.restPerMonthLayout = null;
        target.curCityTv = null;
        target.curCityLayout = null;
        target.btnNext = null;
        target.areaTv = null;
        target.areaLayout = null;
        target.notNow = null;
    }
}
