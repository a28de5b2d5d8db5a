/*
 * Adds showLoading to the goods list contract, so a caller can show the loading view before asking
 * for a page.
 */
package com.sydavik.shoppingguide.presenter.fragment.contract;

/**
 * 今日上新分类商品列表 Presenter
 */
public interface CategoryPresenter extends GoodsListPresenter {
    void showLoading();
}
