/*
 * Contract a goods list fragment uses to set the page, clear the items and start loading.
 */
package com.sydavik.shoppingguide.presenter.fragment.contract;

/**
 * 商品列表 Presenter
 */
public interface GoodsListPresenter {
    void setPage(int page);

    void clearData();

    /** 加载商品：70002 首次加载，70001 下拉刷新 */
    void loadPage(int code);
}
