/*
 * Drives the category screen and the flash-sale screen through the server. It covers first-page
 * loading, loading more on scroll, pull-to-refresh back to one page, switching tabs, the empty
 * state for a tag with no goods, and the error state with reload when the server is down. Expected
 * counts and titles come from the server's data file.
 */
package com.sydavik.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.ApiTest;
import com.sydavik.shoppingguide.ui.fragment.CategoryFragment;
import com.sydavik.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.sydavik.shoppingguide.ui.widget.BetterRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryAndFlashSaleTest extends ApiTest {

    /**
     * Clicks a child of the screen's tab row directly; the row's children are the tabs themselves,
     * so index 1 is the second tab.
     */
    private static void selectTab(FragmentActivity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(tab).performClick();
    }

    @Test
    public void categoryPageListsPagesRefreshesAndShowsEmptyForATagWithoutGoods() {
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class).setup().get();
        // The screen's first fragment holds the list for the first tab.
        CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BetterRecyclerView list = fragment.getRecyclerGoodsList();
        waitForGoods(list, 20);
        assertEquals("Cotton socks, 5 pairs", titles(list).get(0));
        assertEquals(View.GONE, NineNieActivity.getLoadingLayout().getVisibility());
        // Scrolling far past the end reaches the last item and loads the next page: this tag
        // serves 20 goods and then 3 more, so 23.
        list.scrollBy(0, 100000);
        waitForGoods(list, 23);
        // Returns to the top before pulling, since a pull-down on a list that can still scroll up
        // moves the list instead.
        list.scrollBy(0, -100000);
        pullDown(fragment.getSwipeLayout());
        // Refresh replaces the list with the first page only, dropping the extra 3.
        waitForGoods(list, 20);
        assertEquals(View.GONE, NineNieActivity.getEmptyLayout().getVisibility());

        // The second tab's tag has no goods, so the empty layout appears; switching back must hide
        // it again.
        selectTab(activity, 1);
        waitFor(() -> NineNieActivity.getEmptyLayout().getVisibility() == View.VISIBLE);
        selectTab(activity, 0);
        waitFor(() -> NineNieActivity.getEmptyLayout().getVisibility() == View.GONE);
    }

    @Test
    public void categoryPageShowsTheErrorWhenTheServerIsDownAndReloads() throws Exception {
        // The server is stopped before the activity starts, so the very first request fails to
        // connect.
        stopServer();
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class).setup().get();
        CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> NineNieActivity.getErrorContainer().getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.load_failed), NineNieActivity.getErrorTitle().getText().toString());
        assertEquals(View.VISIBLE, fragment.getErrorReloadLayout().getVisibility());
        // The server comes back on the same port before the click, so the retry reads the first
        // page and both error views are hidden again.
        restartServer();
        fragment.getErrorReloadButton().performClick();
        waitForGoods(fragment.getRecyclerGoodsList(), 20);
        assertEquals(View.GONE, NineNieActivity.getErrorContainer().getVisibility());
        assertEquals(View.GONE, fragment.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void flashSaleListsItsSlotAndTheTopBarShowsTheSlot() {
        // The flash-sale screen's first fragment lists the first slot, whose title and message
        // show in the activity's top bar.
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        DdqGoodsListFragment fragment = (DdqGoodsListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BetterRecyclerView list = fragment.getRecyclerGoodsList();
        waitForGoods(list, 20);
        assertEquals("10:00 flash sale", DdqActivity.getTopTitle().getText().toString());
        assertEquals("Limited stock, while it lasts", DdqActivity.getTopMessage().getText().toString());
        assertEquals(View.GONE, fragment.getLoadingLayout().getVisibility());
        list.scrollBy(0, 100000);
        // This slot serves 20 goods and then 2 more.
        waitForGoods(list, 22);
        list.scrollBy(0, -100000);
        pullDown(fragment.getSwipeLayout());
        waitForGoods(list, 20);

        // Selecting the second tab changes the top bar title to the second slot; the wait ends
        // when it does.
        selectTab(activity, 1);
        waitFor(() -> DdqActivity.getTopTitle().getText().toString().equals("20:00 flash sale"));
        // The second slot's fragment sits at index 1 of the manager. Its titles are read without
        // waiting, relying on its list having loaded by the time the title changed.
        DdqGoodsListFragment second = (DdqGoodsListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertEquals("Reading glasses case", titles(second.getRecyclerGoodsList()).get(0));
    }
}
