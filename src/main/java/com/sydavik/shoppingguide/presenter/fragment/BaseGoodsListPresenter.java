/*
 * Loads a paged goods list from the goods endpoint into a RecyclerView and drives the shared
 * loading, error and swipe-refresh views of a BaseGoodsListView. Subclasses supply the activity
 * and the tag, and may override showResult, showError and showPosition. Each loadGoods call gets a
 * new request number, and only the callback of the newest request touches goods, answer, total,
 * page and the views. Page 1 replaces the list and later pages append to it. Scrolling to the last
 * item requests the next page until total is reached.
 */
package com.sydavik.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydavik.shoppingguide.adapter.GoodsListAdapter;
import com.sydavik.shoppingguide.ui.fragment.view.BaseGoodsListView;
import com.sydavik.shoppingguide.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的加载：请求 goods 接口，分页、排序，加载中 / 出错视图；各商品列表 Presenter 共用
 */
public abstract class BaseGoodsListPresenter<V extends BaseGoodsListView> {
    /**
     * The next page number is derived from the loaded item count divided by this, so it has to
     * match the number of items the server returns per page.
     */
    public static final int PAGE_SIZE = 20;       // 每页商品数
    public static final int CODE_REFRESH = 70001;  // 下拉刷新
    public static final int CODE_FIRST = 70002;    // 首次加载
    /**
     * loadGoods treats this like CODE_FIRST: it shows the loading view and keeps the current page.
     */
    public static final int CODE_FIRST_DDQ = 70004; // 限时抢购首次加载

    protected final V view;
    protected final List<JSONObject> goods = new ArrayList<>();
    protected JSONObject answer;    // 最近一次的接口结果
    protected int total;            // 商品总数
    private GoodsListAdapter adapter;
    private int page = 1;
    private String order = "";
    private int request;            // 最新请求的序号，旧请求的结果不再使用
    /**
     * This is true from the start of a request until the newest request finishes, and it blocks
     * scroll-triggered page loads in between.
     */
    private boolean loading;

    protected BaseGoodsListPresenter(V view) {
        this.view = view;
        // Retry hides the error view and reloads the current page with the loading view shown.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                loadGoods(CODE_FIRST);
            }
        });
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onListScrolled();
            }
        });
    }

    protected abstract Activity getActivity();

    /** 接口的商品标签 */
    protected abstract String getTag();

    /** 结果显示后（以及页面再次可见时）更新各自的视图 */
    protected void showResult() {
    }

    protected void showError(Exception e) {
    }

    /** 列表滚动后：first / last 为第一个 / 最后一个可见位置 */
    protected void showPosition(int first, int last) {
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** 设置页码；页面再次可见时，共用的视图显示本页的状态 */
    protected void showPage(int page) {
        this.page = page;
        if (answer != null) {
            showResult();
        }
    }

    public void clearData() {
        // goods is the adapter's own list, so clearing it and notifying empties the rows at once.
        // page is left unchanged.
        goods.clear();
        total = 0;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showLoading() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    public void refresh() {
        clearData();
        showLoading();
        loadGoods(CODE_REFRESH);
    }

    /** 按新的排序从第 1 页重新加载 */
    public void setOrder(String order) {
        this.order = order;
        page = 1;
        loadGoods(CODE_FIRST);
    }

    /**
     * 加载 page 页：下拉刷新从第 1 页开始，首次加载显示加载中视图；
     * 第 1 页替换列表，之后的页追加到列表
     */
    public void loadGoods(final int code) {
        if (code == CODE_REFRESH) {
            // A refresh always restarts at page 1. A code of 0, used for scroll paging, changes
            // neither the page nor the loading view.
            page = 1;
        } else if (code == CODE_FIRST || code == CODE_FIRST_DDQ) {
            showLoading();
        }
        final int requestPage = page;
        // Numbering every request lets isStale drop the callbacks of superseded requests. For
        // example, a refresh started while page 3 is loading makes the page 3 result be ignored.
        final int requestId = ++request;
        loading = true;
        // The tag is URL-encoded, while page and order are appended as they are.
        String path = "goods?tag=" + Uri.encode(getTag()) + "&page=" + requestPage + "&order=" + order;
        ApiClient.get(getActivity(), path, new ApiClient.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                if (isStale(requestId)) {
                    return;
                }
                JSONObject result = new JSONObject(body);
                JSONArray list = result.getJSONArray("list");
                finish();
                // Page 1 replaces the list. For example, a refresh returning 20 items leaves
                // exactly 20, while a later page 2 of 20 brings the list to 40.
                if (requestPage == 1) {
                    goods.clear();
                }
                for (int i = 0; i < list.length(); i++) {
                    goods.add(list.getJSONObject(i));
                }
                answer = result;
                total = result.getInt("total");
                page = requestPage;
                // The adapter is created on the first successful load and shares goods, so later
                // loads only need to notify it.
                if (adapter == null) {
                    adapter = new GoodsListAdapter(goods);
                    view.getRecyclerGoodsList().setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (requestPage == 1) {
                    // Page 1 results start from the top, as after a new order or a refresh.
                    view.getRecyclerGoodsList().scrollToPosition(0);
                }
                view.getErrorReloadLayout().setVisibility(View.GONE);
                showResult();
            }

            @Override
            public void onFailure(Exception e) {
                if (isStale(requestId)) {
                    return;
                }
                finish();
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                showError(e);
            }
        });
    }

    /** 已有更新的请求，或列表视图已销毁 */
    private boolean isStale(int requestId) {
        return requestId != request || view.getRecyclerGoodsList() == null;
    }

    /** 最新的请求结束：隐藏加载中，结束下拉刷新（被取代的刷新请求也由此结束） */
    private void finish() {
        loading = false;
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    /** 滚动到最后一项时加载已加载页之后的一页，直到商品总数 */
    private void onListScrolled() {
        LinearLayoutManager layoutManager = view.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        showPosition(layoutManager.findFirstVisibleItemPosition(), last);
        // Without the loading check, repeated onScrolled calls during one request would start
        // duplicate requests. The goods.size() < total check stops paging once every item is
        // loaded.
        if (!loading && adapter != null && last >= goods.size() - 1 && goods.size() < total) {
            // Integer division maps the loaded count to the next page, so 40 items give page 3.
            // loadGoods(0) then appends that page without resetting page or showing the loading
            // view.
            page = goods.size() / PAGE_SIZE + 1;
            loadGoods(0);
        }
    }
}
