/*
 * Connects BaseInfoActivity's annotated view fields to the inflated layout and later releases
 * them. bind looks up each of the sixteen views by resource id in source, casts it to the declared
 * field type and assigns it straight into the target. unbind sets the same sixteen fields back to
 * null. bind has to run after the layout is the content view, because every lookup is required and
 * a missing id stops binding with an error.
 */
package com.elvalix.nurse.android.aunt.view.user.info;

import android.view.View;

import com.elvalix.nurse.android.aunt.R;

/**
 * Placed in the activity's package so it can assign the activity's package-private fields
 * directly; moving either class breaks those assignments.
 */
public class BaseInfoActivity$$ViewBinder<T extends BaseInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines reuses the one view variable. findRequiredView fails with the quoted
     * field description when the id is absent, and castView reports the same description when the
     * view is not of the field's type, so the error names the field to check in the layout.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_base_info_phoneImg, "field 'phoneImg'");
        target.phoneImg = finder.castView(view, R.id.activity_base_info_phoneImg, "field 'phoneImg'");
        view = finder.findRequiredView(source, R.id.activity_base_info_btnNext, "field 'nextBtn'");
        target.nextBtn = finder.castView(view, R.id.activity_base_info_btnNext, "field 'nextBtn'");
        view = finder.findRequiredView(source, R.id.activity_base_info_head_image, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.activity_base_info_head_image, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.activity_base_info_head, "field 'headLayout'");
        target.headLayout = finder.castView(view, R.id.activity_base_info_head, "field 'headLayout'");
        view = finder.findRequiredView(source, R.id.activity_base_info_nameTv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.activity_base_info_nameTv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.activity_base_info_name, "field 'nameLayout'");
        target.nameLayout = finder.castView(view, R.id.activity_base_info_name, "field 'nameLayout'");
        view = finder.findRequiredView(source, R.id.activity_base_info_birTv, "field 'birTv'");
        target.birTv = finder.castView(view, R.id.activity_base_info_birTv, "field 'birTv'");
        view = finder.findRequiredView(source, R.id.activity_base_info_bir, "field 'birLayout'");
        target.birLayout = finder.castView(view, R.id.activity_base_info_bir, "field 'birLayout'");
        view = finder.findRequiredView(source, R.id.activity_base_info_work_typeTv, "field 'workTypeTv'");
        target.workTypeTv = finder.castView(view, R.id.activity_base_info_work_typeTv, "field 'workTypeTv'");
        view = finder.findRequiredView(source, R.id.activity_base_info_work_type, "field 'workTypeLayout'");
        target.workTypeLayout = finder.castView(view, R.id.activity_base_info_work_type, "field 'workTypeLayout'");
        view = finder.findRequiredView(source, R.id.activity_base_info_nativeTv, "field 'nativeTv'");
        target.nativeTv = finder.castView(view, R.id.activity_base_info_nativeTv, "field 'nativeTv'");
        view = finder.findRequiredView(source, R.id.activity_base_info_native, "field 'nativeLayout'");
        target.nativeLayout = finder.castView(view, R.id.activity_base_info_native, "field 'nativeLayout'");
        view = finder.findRequiredView(source, R.id.activity_base_info_nationTv, "field 'nationTv'");
        target.nationTv = finder.castView(view, R.id.activity_base_info_nationTv, "field 'nationTv'");
        view = finder.findRequiredView(source, R.id.activity_base_info_nation, "field 'nationLayout'");
        target.nationLayout = finder.castView(view, R.id.activity_base_info_nation, "field 'nationLayout'");
        view = finder.findRequiredView(source, R.id.activity_base_info_toolbar_notNow, "field 'notNow'");
        target.notNow = finder.castView(view, R.id.activity_base_info_toolbar_notNow, "field 'notNow'");
        // The contacts view is the one bound field that the activity gives no click listener, but
        // it is still required, so the layout must contain it.
        view = finder.findRequiredView(source, R.id.activity_base_info_contacts, "field 'activityBaseInfoContacts'");
        target.activityBaseInfoContacts = finder.castView(view, R.id.activity_base_info_contacts, "field 'activityBaseInfoContacts'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity holds no view
     * references after unbinding; any field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.phoneImg = null;
        target.nextBtn = null;
        target.headImg = null;
        target.headLayout = null;
        target.nameTv = null;
        target.nameLayout = null;
        target.birTv = null;
        target.birLayout = null;
        target.workTypeTv = null;
        target.workTypeLayout = null;
        target.nativeTv = null;
        target.nativeLayout = null;
        target.nationTv = null;
        target.nationLayout = null;
        target.notNow = null;
        target.activityBaseInfoContacts = null;
    }
}
