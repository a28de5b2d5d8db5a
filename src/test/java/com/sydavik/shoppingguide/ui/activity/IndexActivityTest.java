/*
 * Checks the home screen's bottom bar and back key. The screen starts on the first page with the
 * first bottom tab selected, each bottom tab switches the pager and its own selection, and back
 * from another page returns to the first page instead of leaving.
 */
package com.sydavik.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.ApiTest;
import com.sydavik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexActivityTest extends ApiTest {

    @Test
    public void startShowsTodayAndTheBottomBarSwitchesTabsAndBackReturnsToToday() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The bottom bar is found as the second child of the pager's parent rather than by id, so
        // the layout's child order matters.
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);
        assertEquals(3, bottomBar.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof IndexTodayNewsFragment);
        assertTrue(bottomBar.getChildAt(0).isSelected());

        // The page switch and selection are asserted right after the click with no wait, so both
        // must happen synchronously.
        bottomBar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bottomBar.getChildAt(1).isSelected());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof IndexNineNineFragment);
        // A back key-down alone is dispatched; the activity must react to it by returning to page
        // 0.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());

        bottomBar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2) instanceof IndexPersonalFragment);
        // The same back behavior holds from the last page, not only from page 1.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
    }
}
