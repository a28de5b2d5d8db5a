/*
 * Wraps ViewPager's touch interception in a try block; everything else, including its own touch
 * handling once a swipe is under way, is plain ViewPager behavior.
 */
package com.sydavik.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager，忽略多指触摸时 ViewPager 抛出的 IllegalArgumentException
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves that event to the child views, as if the pager had chosen not
            // to intercept it.
            return false;
        }
    }
}
