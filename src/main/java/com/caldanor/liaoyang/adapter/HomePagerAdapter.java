/*
 * Supplies the four pages of a FragmentPagerAdapter, building a new home, city-category, credit or
 * personal fragment for positions 0 to 3 each time getItem is called. The city-category instance
 * is also kept in the static categoryCityFragment field, which is overwritten whenever page 1 is
 * built again.
 */
package com.caldanor.liaoyang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldanor.liaoyang.base.BaseFragment;
import com.caldanor.liaoyang.city.fragment.CategoryCityFragment;
import com.caldanor.liaoyang.ui.fragment.CreditFragment;
import com.caldanor.liaoyang.ui.fragment.HomeFragment;
import com.caldanor.liaoyang.ui.fragment.MyselfFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {
    public final int defaultPagerNum = 4;
    public static CategoryCityFragment categoryCityFragment;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        if (position == 0) {
            fragment = new HomeFragment();
        } else if (position == 1) {
            categoryCityFragment = new CategoryCityFragment();
            fragment = categoryCityFragment;
        } else if (position == 2) {
            fragment = new CreditFragment();
        } else {
            // Every position other than 0 to 2, including 3, gets MyselfFragment.
            fragment = new MyselfFragment();
        }
        return fragment;
    }


    @Override
    public int getCount() {
        // Fixed at four, matching the four branches in getItem.
        return defaultPagerNum;
    }
}
