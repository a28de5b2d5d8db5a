/*
 * Today-new category presenter that reuses the nine-nine list behaviour unchanged; CategoryView2
 * is passed on as that presenter's view.
 */
package com.sydavik.shoppingguide.presenter.fragment;

import com.sydavik.shoppingguide.presenter.fragment.contract.CategoryPresenter;
import com.sydavik.shoppingguide.ui.fragment.view.CategoryView2;

/**
 * 今日上新分类商品列表 Presenter：与九块九列表相同，按 cid 加载
 */
public class TodayCategoryPresenter extends NineNineListPresenter implements CategoryPresenter {

    public TodayCategoryPresenter(CategoryView2 view) {
        super(view);
    }
}
