/*
 * Category goods list presenter whose empty and error views are shared by all category pages, so
 * each page's state is redrawn from its own goods when it is shown.
 */
package com.sydavik.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.sydavik.shoppingguide.ui.fragment.view.ICategoryFragmentView;

/**
 * 分类商品列表 Presenter：空视图、出错视图在 Activity 上，各页共用
 */
public class CategoryPresenter extends BaseGoodsListPresenter<ICategoryFragmentView> implements ICategoryPresenter {

    public CategoryPresenter(ICategoryFragmentView view) {
        super(view);
    }

    @Override
    protected Activity getActivity() {
        return view.getActivityContext();
    }

    @Override
    protected String getTag() {
        return view.getCategoryTag();
    }

    @Override
    public void loadPage(int page) {
        // This only sets the page and redraws the shared views from this presenter's last result;
        // it starts no request.
        showPage(page);
    }

    @Override
    protected void showResult() {
        view.getErrorContainer().setVisibility(View.GONE);
        // Emptiness is judged on everything loaded so far, not on the last page alone.
        view.getEmptyLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showError(Exception e) {
        view.getEmptyLayout().setVisibility(View.GONE);
        view.getErrorContainer().setVisibility(View.VISIBLE);
        view.getErrorTitle().setText(R.string.load_failed);
        // String.valueOf turns a null message into the text "null" instead of throwing.
        view.getErrorMessage().setText(String.valueOf(e.getMessage()));
    }
}
