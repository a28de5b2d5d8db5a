/*
 * Holds the widgets every goods list screen shares, so one piece of list logic can serve the
 * variants that extend it. These are the list with its layout manager, the swipe layout used for
 * pull-to-refresh, and the loading and error layouts with the button that retries.
 */
package com.sydavik.shoppingguide.ui.fragment.view;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sydavik.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * 商品列表视图的公共部分
 */
public interface BaseGoodsListView {
    BetterRecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
