package com.sydavik.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.ApiTest;
import com.sydavik.shoppingguide.ui.activity.IndexActivity;
import com.sydavik.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.xckj.stat.sdk.agent.StatEventLogger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class TodayPageTest extends ApiTest {

    private static void assertOpened(IndexActivity activity, String page) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:18080/page/" + page, intent.getDataString());
    }

    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
    }

    @Test
    public void todayShowsTheCategoryPagesTheDeployGridSearchAndTheFloatAd() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View today = activity.getSupportFragmentManager().getFragments().get(0).getView();
        ViewGroup tabs = (ViewGroup) today.findViewById(R.id.custom_smart_text_tab);
        ViewPager pager = (ViewPager) today.findViewById(R.id.viewpager);
        waitFor(() -> tabs.getChildCount() == 4);
        assertEquals("Top picks", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, today.findViewById(R.id.view_cut_line_indicator).getVisibility());
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        // The deploy button opens the grid of names; an item selects its page and closes the pop.
        View pop = today.findViewById(R.id.layout_today_pop);
        GridView grid = (GridView) today.findViewById(R.id.grid_today_deploy_pop);
        today.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals("Stationery", ((TextView) grid.getChildAt(3)).getText().toString());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(3, pager.getCurrentItem());
        waitFor(() -> pop.getVisibility() == View.GONE);

        // Back closes an open pop; with the pop closed it is left to the activity.
        today.findViewById(R.id.linear_today_deploy).performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> pop.getVisibility() == View.GONE);
        assertTrue(!activity.isFinishing());

        // Hot-search word, search page and its event, float ad.
        assertEquals("socks", ((TextView) today.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        today.findViewById(R.id.linear_title_search_rec).performClick();
        assertOpened(activity, "search");
        assertTrue(ShadowLog.getLogsForTag(StatEventLogger.TAG).stream()
                .anyMatch(log -> log.msg.equals("event linear_click_index_to_search/index_to_search")));
        View ad = today.findViewById(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        touch(ad, MotionEvent.ACTION_DOWN, 5);
        touch(ad, MotionEvent.ACTION_UP, 5);
        assertOpened(activity, "ad");
        // A drag moves the ad and opens nothing.
        touch(ad, MotionEvent.ACTION_DOWN, 5);
        touch(ad, MotionEvent.ACTION_MOVE, 105);
        touch(ad, MotionEvent.ACTION_UP, 105);
        assertEquals(100f, ad.getTranslationY(), 0.1f);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheServerDownTheErrorLayoutShowsAndAClickLoadsThePagesOnceItIsBack() throws Exception {
        stopServer();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View today = activity.getSupportFragmentManager().getFragments().get(0).getView();
        View error = today.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.findViewById(R.id.drag_float_view_index_ad).getVisibility());
        restartServer();
        error.performClick();
        ViewGroup tabs = (ViewGroup) today.findViewById(R.id.custom_smart_text_tab);
        waitFor(() -> tabs.getChildCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
        waitFor(() -> ((TextView) today.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString().equals("socks"));

        // Reloading the pages shows new pages in place of the old ones.
        ViewPager pager = (ViewPager) today.findViewById(R.id.viewpager);
        Object firstPage = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        IndexTodayNewsFragment.refreshNewsList();
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(0) != firstPage);
        TodayCategoryFragment page = (TodayCategoryFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> page.getRecyclerGoodsList() != null);
        waitForGoods(page.getRecyclerGoodsList(), 20);
    }
}
