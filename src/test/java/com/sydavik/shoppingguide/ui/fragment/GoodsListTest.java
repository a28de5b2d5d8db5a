/*
 * Drives the home screen's goods lists against the server. It covers the nine-nine tab's paging,
 * float counter, to-top button, refresh, sorting by sales and price, and tab rebuild, as well as
 * the today tab's first category page, the error layout and reload, and the page start and end
 * events the stats logger writes. startTab opens a bottom tab, and page picks a list fragment
 * nested inside that tab.
 */
package com.sydavik.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.ApiTest;
import com.sydavik.shoppingguide.ui.activity.IndexActivity;
import com.sydavik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.sydavik.shoppingguide.ui.widget.BetterRecyclerView;
import com.xckj.stat.sdk.agent.StatEventLogger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class GoodsListTest extends ApiTest {

    /**
     * Each test builds a fresh activity and switches the bottom bar to the wanted tab before
     * looking inside it.
     */
    private static IndexActivity startTab(int tab) {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ((ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1)).getChildAt(tab).performClick();
        // Waits on the fragment's user-visible hint, which means the switch to this tab has
        // reached the fragment.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().get(tab).getUserVisibleHint());
        return activity;
    }

    /**
     * Tab fragments hold their list pages in their child fragment manager; the index is the page's
     * position there.
     */
    private static Fragment page(IndexActivity activity, int tab, int page) {
        return activity.getSupportFragmentManager().getFragments().get(tab).getChildFragmentManager().getFragments().get(page);
    }

    @Test
    public void nineNineTabListsPagesCountsSortsAndRefreshes() {
        IndexActivity activity = startTab(1);
        View nineNine = activity.getSupportFragmentManager().getFragments().get(1).getView();
        // The nine-nine tab has exactly two inner tabs in this data.
        assertEquals(2, ((ViewGroup) nineNine.findViewById(R.id.custom_smart_text_tab)).getChildCount());
        NineNineListFragment fragment = (NineNineListFragment) page(activity, 1, 0);
        BetterRecyclerView list = fragment.getRecyclerGoodsList();
        waitForGoods(list, 20);
        assertEquals("Cotton socks, 5 pairs", titles(list).get(0));
        assertEquals("Phone stand", titles(list).get(1));

        // Scrolling to the end adds the next page; the float counter shows the position and the total.
        list.scrollBy(0, 100000);
        waitForGoods(list, 23);
        // Index 20 is the first item of the second page.
        assertEquals("Nail clippers", titles(list).get(20));
        // A second scroll settles at the very bottom so the counter reflects the last position.
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, IndexNineNineFragment.getRelativeFloatBtn().getVisibility());
        // At the bottom, current and total both equal the item count, 23.
        assertEquals("23", IndexNineNineFragment.getTvFloatBtnNumCurrent().getText().toString());
        assertEquals("23", IndexNineNineFragment.getTvFloatBtnNumTotal().getText().toString());
        // The to-top click scrolls the list back, and once the first item is visible the float
        // button must hide.
        IndexNineNineFragment.getLinearFloatBtnToTop().performClick();
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, IndexNineNineFragment.getRelativeFloatBtn().getVisibility());

        // Pull-to-refresh starts again at the first page.
        pullDown(fragment.getSwipeLayout());
        waitForGoods(list, 20);

        // The order bar re-sorts from the first page.
        fragment.getOrderView().getChildAt(1).performClick();
        // Sales order puts Hand cream first; the wait polls until the re-sorted first page
        // replaces the old one.
        waitFor(() -> titles(list).get(0).equals("Hand cream"));
        fragment.getOrderView().getChildAt(2).performClick();
        waitFor(() -> titles(list).get(1).equals("Shoe insoles"));
        // Each price text loses its first character before parsing, and the resulting list must
        // already be in ascending order.
        List<Double> prices = texts(list, R.id.tv_goods_price).stream()
                .map(price -> Double.parseDouble(price.substring(1))).collect(Collectors.toList());
        List<Double> sorted = new ArrayList<>(prices);
        // Sorting with null uses natural Double order, giving the ascending reference.
        sorted.sort(null);
        assertEquals(sorted, prices);

        // The tab's view made again on the same fragment, as a pager's detach and attach do, keeps two tabs.
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(1);
        // commitNow runs each transaction at once: detach destroys the tab's view, and attach
        // builds it again on the same fragment instance.
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(2, ((ViewGroup) tab.getView().findViewById(R.id.custom_smart_text_tab)).getChildCount());
    }

    @Test
    public void todayCategoryPageListsItsCidAndItsToTopButtonScrollsUp() {
        IndexActivity activity = startTab(0);
        // The lookup below needs the tab's child fragments, so this waits until the manager
        // returns a list.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments() != null);
        TodayCategoryFragment fragment = (TodayCategoryFragment) page(activity, 0, 0);
        // The first today page is keyed by cid 1.
        assertEquals("1", fragment.getCid());
        BetterRecyclerView list = fragment.getRecyclerGoodsList();
        waitForGoods(list, 20);
        list.scrollBy(0, 100000);
        // This page serves 20 goods and then 6 more.
        waitForGoods(list, 26);
        assertEquals(View.VISIBLE, IndexTodayNewsFragment.getRelativeFloatBtn().getVisibility());
        IndexTodayNewsFragment.getLinearFloatBtnToTop().performClick();
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        fragment.getOrderView().getChildAt(1).performClick();
        waitFor(() -> titles(list).get(0).equals("Hand cream"));
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndItsButtonReloads() throws Exception {
        stopServer();
        IndexActivity activity = startTab(1);
        NineNineListFragment fragment = (NineNineListFragment) page(activity, 1, 0);
        waitFor(() -> fragment.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // The loading layout must be hidden while the error layout shows.
        assertEquals(View.GONE, fragment.getLoadingLayout().getVisibility());
        restartServer();
        fragment.getErrorReloadButton().performClick();
        waitForGoods(fragment.getRecyclerGoodsList(), 20);
        assertEquals(View.GONE, fragment.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void aListPageShownAndLeftLogsItsStartAndEnd() {
        IndexActivity activity = startTab(1);
        // Waiting for the list also gives the page time to log its start event.
        waitForGoods(((NineNineListFragment) page(activity, 1, 0)).getRecyclerGoodsList(), 20);
        // The first start is logged before the page reads its tag.
        assertTrue(stats().contains("event NineNineListFragment_categoryTag="));
        // Counts the page-end events before switching, so the check below is relative to those
        // already logged.
        int ends = Collections.frequency(stats(), "page end");
        View nineNine = activity.getSupportFragmentManager().getFragments().get(1).getView();
        ((ViewGroup) nineNine.findViewById(R.id.custom_smart_text_tab)).getChildAt(1).performClick();
        // Switching to the second inner tab leaves the first page, which must log exactly one more
        // page end.
        waitFor(() -> Collections.frequency(stats(), "page end") == ends + 1);
    }

    /**
     * Returns, in order, the messages Robolectric captured from android.util.Log under the stats
     * logger's tag.
     */
    private static List<String> stats() {
        return ShadowLog.getLogsForTag(StatEventLogger.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
