/*
 * Flash-sale screen with one DdqGoodsListFragment per slot name from ddq_slot_name, each created
 * with its slot index and shown in a ViewPager with one tab per slot. The top bar views are looked
 * up in onCreate and kept in static fields, so the fragments' presenters can reach them through
 * the static getters. The fields are null until onCreate has run, and after that they point to the
 * views of the most recently created instance.
 */
package com.sydavik.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.sydavik.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 限时抢购：每个场次一个页面（typeTag 为场次序号）；顶栏显示场次标题与说明
 */
public class DdqActivity extends FragmentActivity {
    /**
     * These views are shared by every slot page, so whichever page shows its result last sets the
     * top title and message.
     */
    private static LinearLayout topBarLayout;
    private static RelativeLayout topLayout;
    private static LinearLayout topContainer;
    private static TextView topTitle;
    private static TextView topMessage;

    public static LinearLayout getTopBarLayout() {
        return topBarLayout;
    }

    public static RelativeLayout getTopLayout() {
        return topLayout;
    }

    public static LinearLayout getTopContainer() {
        return topContainer;
    }

    public static TextView getTopTitle() {
        return topTitle;
    }

    public static TextView getTopMessage() {
        return topMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // The views are looked up before the pages are created, so they are already set when the
        // fragments start.
        topBarLayout = (LinearLayout) findViewById(R.id.linear_top_bar);
        topLayout = (RelativeLayout) findViewById(R.id.relative_top);
        topContainer = (LinearLayout) findViewById(R.id.linear_top_container);
        topTitle = (TextView) findViewById(R.id.tv_top_title);
        topMessage = (TextView) findViewById(R.id.tv_top_message);
        List<String> slots = Arrays.asList(getResources().getStringArray(R.array.ddq_slot_name));
        List<DdqGoodsListFragment> fragments = new ArrayList<>();
        for (int i = 0; i < slots.size(); i++) {
            // The loop index is the slot number, so the third slot name gets 2.
            fragments.add(DdqGoodsListFragment.newInstance(i));
        }
        BaseChildFragmentAdapter.showPages((ViewPager) findViewById(R.id.viewpager),
                (CustomTabLayout) findViewById(R.id.custom_smart_text_tab), getSupportFragmentManager(), this, slots,
                fragments);
    }
}
