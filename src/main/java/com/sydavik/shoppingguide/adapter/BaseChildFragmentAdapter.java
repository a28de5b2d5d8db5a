/*
 * Feeds a ViewPager from a fragment list and a parallel title list, and ties a CustomTabLayout to
 * the same pager. showPages is the usual entry point. It builds the adapter, hands it both lists
 * and attaches it to the pager. It then builds one TabEntity per title, so tabs and pages line up
 * by index.
 */
package com.sydavik.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.sydavik.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 页面适配器：页面标题来自 titles
 */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /** viewPager 显示 fragments，tabLayout 每页一个 Tab，标题来自 titles */
    public static void showPages(ViewPager viewPager, CustomTabLayout tabLayout, FragmentManager fm, Activity activity,
                                 List<String> titles, List<? extends Fragment> fragments) {
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(fm, activity);
        adapter.setData(titles, fragments);
        viewPager.setAdapter(adapter);
        // Tabs come from titles while pages come from fragments, so both lists must have the same
        // length and order.
        List<TabEntity> tabItems = new ArrayList<>();
        for (String title : titles) {
            TabEntity item = new TabEntity();
            item.setTitle(title);
            tabItems.add(item);
        }
        tabLayout.setViewPager(viewPager, tabItems);
    }

    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        // The lists are stored by reference, and the page count and titles follow them until
        // setData is called again.
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only asks for an item when it holds no fragment for that position
        // yet, so these list entries are the instances actually shown.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
