/*
 * Flash-sale goods list presenter. Its tag is "ddq" followed by the view's type tag, so type tag 2
 * requests tag ddq2. Each shown result fills the shared top bar with that result's title and
 * message.
 */
package com.sydavik.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;

import com.sydavik.shoppingguide.presenter.fragment.contract.IDdqGoodsListPresenter;
import com.sydavik.shoppingguide.ui.fragment.view.IDdqGoodsListFragmentView;

/**
 * 限时抢购商品列表 Presenter：标签为 ddq + 场次序号，顶栏显示场次标题与说明
 */
public class DdqGoodsListPresenter extends BaseGoodsListPresenter<IDdqGoodsListFragmentView>
        implements IDdqGoodsListPresenter {

    public DdqGoodsListPresenter(IDdqGoodsListFragmentView view) {
        super(view);
    }

    @Override
    protected Activity getActivity() {
        return view.getActivityContext();
    }

    @Override
    protected String getTag() {
        return "ddq" + view.getTypeTag();
    }

    @Override
    public void loadPage(int page) {
        showPage(page);
    }

    @Override
    protected void showResult() {
        view.getEmptyLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        view.getTopContainer().setVisibility(View.VISIBLE);
        // answer is never null here. showPage only calls showResult once a result exists, and
        // loadGoods sets answer before calling it.
        view.getTopTitle().setText(answer.optString("title"));
        view.getTopMessage().setText(answer.optString("message"));
    }
}
