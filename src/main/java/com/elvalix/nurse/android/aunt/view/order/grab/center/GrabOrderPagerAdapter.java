/*
 * Feeds the grab-order ViewPager with pages from a fragment list and tab titles from a parallel
 * work type list, matched by index. Both lists are kept as given, and getCount follows only the
 * fragment list.
 */
package com.elvalix.nurse.android.aunt.view.order.grab.center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvalix.nurse.android.aunt.model.WorkTypeModel;
import com.elvalix.nurse.android.aunt.view.manager.BaseFragment;

import java.util.List;

public class GrabOrderPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;
    private List<WorkTypeModel> workTypes;

    public GrabOrderPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<WorkTypeModel> workTypes) {
        super(fm);
        this.fragments = fragments;
        this.workTypes = workTypes;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // workTypes must have at least as many entries as fragments; GrabOrderActivity builds both
        // from the same list.
        return workTypes.get(position).name;
    }
}
