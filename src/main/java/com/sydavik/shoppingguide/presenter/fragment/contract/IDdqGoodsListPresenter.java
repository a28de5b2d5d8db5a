package com.sydavik.shoppingguide.presenter.fragment.contract;

/**
 * 限时抢购商品列表 Presenter
 */
public interface IDdqGoodsListPresenter extends ICategoryPresenter {
    /** 加载商品：70004 首次加载，70001 下拉刷新 */
    void loadGoods(int code);
}
