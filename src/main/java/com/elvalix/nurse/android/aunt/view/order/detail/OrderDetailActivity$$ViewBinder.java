/*
 * Binds the order-detail screen's toolbar and card container onto an OrderDetailActivity, and
 * nulls both fields on unbind. A missing id or wrong widget type makes bind throw before the
 * activity uses either field.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

/**
 * 项目名称：nurse-aunt
 * 类名称：OrderDetailActivity$$ViewBinder<OrderDetailActivity>
 * 类描述：订单详情
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The toolbar must exist before onCreate passes it to setSupportActionBar.
        view = finder.findRequiredView(source, R.id.activity_order_detail_toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.activity_order_detail_toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.activity_order_detail_layout, "field 'detailLayout'");
        target.detailLayout = finder.castView(view, R.id.activity_order_detail_layout, "field 'detailLayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolBar = null;
        target.detailLayout = null;
    }
}
