/*
 * Gives code outside the today's-arrivals screen its host fragment and activity, plus the widgets
 * it fills: a title area with a hot-search text, a grid, a swipeable pager with its tab bar, an
 * error layout for failed loads, and a floating ad held in a draggable frame. The implementer owns
 * every view, and callers only read them back.
 */
package com.sydavik.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;
import com.sydavik.shoppingguide.ui.widget.DragFloatView;
import com.sydavik.shoppingguide.ui.widget.HackyViewPager;
import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 今日上新视图
 */
public interface TodayNewsView {
    BaseFragment getBaseFragment();

    ImageView getTitleLogoView();

    TextView getHotSearchDescView();

    LinearLayout getTitleLogoLayout();

    Activity getHostActivity();

    GridView getGridView();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatAdImage();

    /**
     * DragFloatView consumes every touch and turns a tap that never passed the touch slop into a
     * click, so a click listener on this frame still fires.
     */
    DragFloatView getDragFloatView();

    View getCutLineIndicator();
}
