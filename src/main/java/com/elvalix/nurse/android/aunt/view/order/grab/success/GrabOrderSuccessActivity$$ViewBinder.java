/*
 * Connects GrabOrderSuccessActivity's toolbar, six text views and two buttons to views in its
 * content, and detaches them again. bind looks up each id with findRequiredView, casts the view to
 * the field's type and assigns it, so an id missing from the layout fails at bind time. Each of
 * the two buttons also gets a DebouncingOnClickListener that calls the activity's onClick. unbind
 * nulls all nine fields but leaves the listeners on the views.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.success;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvalix.nurse.android.aunt.R;

/**
 * Binds the activity's fields and routes both button clicks to onClick. Renaming that method in
 * the activity requires the same rename here.
 */
public class GrabOrderSuccessActivity$$ViewBinder<T extends GrabOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity calls ButterKnife.bind(this), source is the activity itself and lookups
   * search its content view, so setContentView must run before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.activity_grab_order_success_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_tipTV, "field 'tipTV'");
    target.tipTV = finder.castView(view, R.id.activity_grab_order_success_tipTV, "field 'tipTV'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_orderTypeTV, "field 'orderTypeTV'");
    target.orderTypeTV = finder.castView(view, R.id.activity_grab_order_success_orderTypeTV, "field 'orderTypeTV'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_numberTV, "field 'numberTV'");
    target.numberTV = finder.castView(view, R.id.activity_grab_order_success_numberTV, "field 'numberTV'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_serviceTimeTV, "field 'serviceTimeTV'");
    target.serviceTimeTV = finder.castView(view, R.id.activity_grab_order_success_serviceTimeTV, "field 'serviceTimeTV'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_phoneTV, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.activity_grab_order_success_phoneTV, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_addressTV, "field 'addressTV'");
    target.addressTV = finder.castView(view, R.id.activity_grab_order_success_addressTV, "field 'addressTV'");
    // The description names both the field and the click method, so a missing button's error also
    // mentions the handler that could not be attached.
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_contactCustomerBtn, "field 'contactCustomerBtn' and method 'onClick'");
    target.contactCustomerBtn = finder.castView(view, R.id.activity_grab_order_success_contactCustomerBtn, "field 'contactCustomerBtn'");
    // After one click, DebouncingOnClickListener ignores further clicks on any such listener until
    // the main thread runs the re-enable it posts, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Both buttons share this single onClick, which tells them apart by the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_grab_order_success_orderDetailBtn, "field 'orderDetailBtn' and method 'onClick'");
    target.orderDetailBtn = finder.castView(view, R.id.activity_grab_order_success_orderDetailBtn, "field 'orderDetailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the nine fields are cleared; the click listeners set in bind remain on the button views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tipTV = null;
    target.orderTypeTV = null;
    target.numberTV = null;
    target.serviceTimeTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.contactCustomerBtn = null;
    target.orderDetailBtn = null;
  }
}
