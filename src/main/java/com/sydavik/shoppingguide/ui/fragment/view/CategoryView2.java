/*
 * A GoodsListView whose list is identified by a cid and which can show a header view above its
 * goods.
 */
package com.sydavik.shoppingguide.ui.fragment.view;

import android.view.View;

/**
 * 今日上新分类商品列表视图：分类标签为 cid
 */
public interface CategoryView2 extends GoodsListView {
    String getCid();

    View getHeaderView();

    /**
     * Supplies GoodsListView's tag from getCid, so implementers only return the cid and both calls
     * always agree.
     */
    @Override
    default String getCategoryTag() {
        return getCid();
    }
}
