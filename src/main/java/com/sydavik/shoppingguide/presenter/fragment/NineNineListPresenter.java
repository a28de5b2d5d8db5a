/*
 * Goods list presenter for the nine-nine pages that adds an order bar and a floating counter with
 * a back-to-top button. Changing the order reloads from page 1 through setOrder. Every scroll
 * updates the counter and hands the shared top button to this presenter's list.
 */
package com.sydavik.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydavik.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.sydavik.shoppingguide.ui.fragment.view.GoodsListView;
import com.sydavik.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 九块九商品列表 Presenter：排序栏与浮动按钮（置顶、位置计数）
 */
public class NineNineListPresenter extends BaseGoodsListPresenter<GoodsListView> implements GoodsListPresenter {
    /** 置顶按钮各列表共用：最近滚动的列表接管它 */
    private final View.OnClickListener toTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            scrollToTop(view.getRecyclerGoodsList(), view.getRelativeFloatBtn());
        }
    };

    public NineNineListPresenter(GoodsListView view) {
        super(view);
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                setOrder(order);
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return view.getHostActivity();
    }

    @Override
    protected String getTag() {
        return view.getCategoryTag();
    }

    @Override
    public void loadPage(int code) {
        // Unlike the category presenters, loadPage here starts a request, with the code passed
        // straight to loadGoods.
        loadGoods(code);
    }

    /** 离开顶部时显示浮动按钮与位置计数，点击置顶按钮回到顶部 */
    @Override
    protected void showPosition(int first, int last) {
        // The button appears as soon as the first visible item is past position 0.
        view.getRelativeFloatBtn().setVisibility(first > 0 ? View.VISIBLE : View.GONE);
        // last is zero-based, so the counter shows last + 1. For example, it shows 20 of total
        // when item 19 is the last one visible.
        view.getTvFloatBtnNumCurrent().setText(String.valueOf(last + 1));
        view.getTvFloatBtnNumTotal().setText(String.valueOf(total));
        // The listener is set again on every scroll, so the shared button follows the most
        // recently scrolled list.
        view.getLinearFloatBtnToTop().setOnClickListener(toTopListener);
    }

    /** 列表回到顶部并隐藏浮动按钮 */
    public static void scrollToTop(RecyclerView list, View floatButton) {
        list.scrollToPosition(0);
        // This method is static so TodayNewsPresenter can apply it to whichever page is current.
        floatButton.setVisibility(View.GONE);
    }
}
