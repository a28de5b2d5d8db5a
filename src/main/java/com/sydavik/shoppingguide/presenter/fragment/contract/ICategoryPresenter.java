package com.sydavik.shoppingguide.presenter.fragment.contract;

/**
 * 分类商品列表 Presenter
 */
public interface ICategoryPresenter {
    /** 设置页码 */
    void loadPage(int page);

    /** 清空并从第 1 页重新加载 */
    void refresh();
}
