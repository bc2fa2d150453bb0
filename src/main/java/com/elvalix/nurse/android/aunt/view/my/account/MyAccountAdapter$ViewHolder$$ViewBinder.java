/*
 * Wires a MyAccountAdapter.ViewHolder to its list-row views. bind finds the type, money and date
 * TextViews by id in source through the finder and casts each one into the matching holder field.
 * unbind clears those same three fields.
 */
package com.elvalix.nurse.android.aunt.view.my.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class MyAccountAdapter$ViewHolder$$ViewBinder<T extends MyAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field in the error the finder raises
    // when the layout lacks that id.
    view = finder.findRequiredView(source, R.id.view_my_account_list_item_TypeTV, "field 'typeTV'");
    target.typeTV = finder.castView(view, R.id.view_my_account_list_item_TypeTV, "field 'typeTV'");
    view = finder.findRequiredView(source, R.id.view_my_account_list_item_moneyTV, "field 'moneyTV'");
    target.moneyTV = finder.castView(view, R.id.view_my_account_list_item_moneyTV, "field 'moneyTV'");
    view = finder.findRequiredView(source, R.id.view_my_account_list_item_dateTV, "field 'dateTV'");
    target.dateTV = finder.castView(view, R.id.view_my_account_list_item_dateTV, "field 'dateTV'");
  }

  @Override public void unbind(T target) {
    target.typeTV = null;
    target.moneyTV = null;
    target.dateTV = null;
  }
}
