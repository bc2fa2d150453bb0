/*
 * Connects a RecommendListAdapter.RecommendListItemHolder to its row views. bind looks up four
 * TextViews by id in source: name, join time, order count and royalties. It casts each into its
 * holder field. unbind sets all four fields back to null.
 */
package com.elvalix.nurse.android.aunt.view.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;

public class RecommendListAdapter$RecommendListItemHolder$$ViewBinder<T extends RecommendListAdapter.RecommendListItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_recommend_list_item_auntNameTv, "field 'auntNameTv'");
    target.auntNameTv = finder.castView(view, R.id.view_recommend_list_item_auntNameTv, "field 'auntNameTv'");
    view = finder.findRequiredView(source, R.id.view_recommend_list_item_joinTimeTv, "field 'joinTimeTv'");
    target.joinTimeTv = finder.castView(view, R.id.view_recommend_list_item_joinTimeTv, "field 'joinTimeTv'");
    // The view id here is orderNumTv, but it fills the field numTv. The description string
    // therefore names numTv in any error the finder raises.
    view = finder.findRequiredView(source, R.id.view_recommend_list_item_orderNumTv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.view_recommend_list_item_orderNumTv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.view_recommend_list_item_royaltiesTv, "field 'royaltiesTv'");
    target.royaltiesTv = finder.castView(view, R.id.view_recommend_list_item_royaltiesTv, "field 'royaltiesTv'");
  }

  @Override public void unbind(T target) {
    target.auntNameTv = null;
    target.joinTimeTv = null;
    target.numTv = null;
    target.royaltiesTv = null;
  }
}
