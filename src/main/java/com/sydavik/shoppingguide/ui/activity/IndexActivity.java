/*
 * Home screen with three pages (today-new, nine-nine and personal), titled from index_tab_name and
 * shown through BaseChildFragmentAdapter. The back key is routed by the current page. The first
 * page may consume it itself, and the other two use it to return to the first page. Any key left
 * over goes to the default handling.
 */
package com.sydavik.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 首页：今日上新、九块九、个人中心三个 Tab
 */
public class IndexActivity extends FragmentActivity {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        List<BaseFragment> fragments = Arrays.asList(IndexTodayNewsFragment.newInstance("today"),
                IndexNineNineFragment.newInstance("nine_nine"), IndexPersonalFragment.newInstance("personal"));
        BaseChildFragmentAdapter.showPages(viewPager, (CustomTabLayout) findViewById(R.id.custom_smart_text_tab),
                getSupportFragmentManager(), this, Arrays.asList(getResources().getStringArray(R.array.index_tab_name)),
                fragments);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * 今日上新：返回键先收起 Pop；九块九、个人中心：返回键回到今日上新
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int current = viewPager.getCurrentItem();
        // On page 0 the key is consumed here only when the fragment reports that it handled it.
        if (current == 0 && IndexTodayNewsFragment.onKeyBack(keyCode, event)) {
            return true;
        }
        // && binds tighter than ||, so this reads as page 1 with the back key, or page 2 with the
        // back key.
        if (current == 1 && !IndexNineNineFragment.isNotBackKey(keyCode, event)
                || current == 2 && !IndexPersonalFragment.isNotBackKey(keyCode, event)) {
            viewPager.setCurrentItem(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
