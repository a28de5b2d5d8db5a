/*
 * Extends the shared list widgets with what a sortable grid page needs: the hosting activity, a
 * category tag that identifies the list, and the sort bar. It also adds a floating button that
 * shows the current position against the total and scrolls back to the top.
 */
package com.sydavik.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydavik.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 带排序栏与浮动按钮的商品列表视图
 */
public interface GoodsListView extends BaseGoodsListView {
    Activity getHostActivity();

    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    /**
     * Narrows the inherited return type, so every implementation must supply a grid layout manager
     * rather than a plain linear one.
     */
    @Override
    GridLayoutManager getLayoutManager();

    /** 浮动按钮 */
    RelativeLayout getRelativeFloatBtn();

    /** 浮动按钮上的位置计数 */
    LinearLayout getLinearFloatBtnNum();

    /** 当前位置 */
    TextView getTvFloatBtnNumCurrent();

    /** 商品总数 */
    TextView getTvFloatBtnNumTotal();

    /** 置顶按钮 */
    LinearLayout getLinearFloatBtnToTop();
}
