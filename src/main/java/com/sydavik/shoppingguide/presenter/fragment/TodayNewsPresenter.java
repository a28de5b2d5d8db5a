/*
 * Runs the today-new tab. It loads categories and turns each one into a TodayCategoryFragment page
 * with a tab, fills the hot-search hint and floating ad from the index endpoint, and wires the
 * back-to-top and ad buttons. pages and names keep the same order as the pager, tabs and expand
 * grid, and are replaced together on each successful load. The top button and the ad click read
 * pages and adPage only when clicked, so they use whatever the latest load stored.
 */
package com.sydavik.shoppingguide.presenter.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.sydavik.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.sydavik.shoppingguide.ui.fragment.iview.TodayNewsView;
import com.sydavik.shoppingguide.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日上新 Presenter：标题栏热搜、分类页面与 Tab、展开菜单、浮动广告与置顶按钮
 */
public class TodayNewsPresenter {
    private final TodayNewsView view;
    private List<TodayCategoryFragment> pages = new ArrayList<>(); // 分类页面，与 Tab、展开菜单同序
    private List<String> names = new ArrayList<>();                // 分类名称
    private String adPage;                                          // 浮动广告页面

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    /** 热搜词到达前显示默认提示 */
    public void initTitle() {
        view.getHotSearchDescView().setText(R.string.hot_search_hint);
    }

    /** 每个分类一个页面与 Tab；失败时显示重新加载布局 */
    public void loadNewsPages() {
        ApiClient.get(view.getHostActivity(), "categories", new ApiClient.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONArray categories = new JSONArray(body);
                // The new lists are built first, so a JSON error partway through leaves the
                // current pages and names untouched.
                List<TodayCategoryFragment> newPages = new ArrayList<>();
                List<String> newNames = new ArrayList<>();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    newPages.add(TodayCategoryFragment.newInstance(category.getString("cid"), category.getString("name")));
                    newNames.add(category.getString("name"));
                }
                // The old fragments must be removed before pages is replaced, because removePages
                // walks the old list.
                removePages();
                pages = newPages;
                names = newNames;
                BaseChildFragmentAdapter.showPages(view.getViewPager(), view.getCustomTabLayout(), view.getBaseFragment().getChildFragmentManager(),
                        view.getHostActivity(), names, pages);
                view.getCutLineIndicator().setVisibility(View.VISIBLE);
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The retry listener is set on every failure and reloads the whole today-new
                // screen through IndexTodayNewsFragment.
                view.getErrorReloadLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.reloadAllData();
                    }
                });
            }
        });
    }

    /** 重新加载前移除旧的分类页面，新页面不会被同位置的旧页面顶替 */
    private void removePages() {
        // There is nothing to remove on the first load.
        if (pages.isEmpty()) {
            return;
        }
        view.getViewPager().setAdapter(null);
        FragmentManager fragmentManager = view.getBaseFragment().getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (TodayCategoryFragment page : pages) {
            transaction.remove(page);
        }
        // commitNow removes the fragments synchronously, before showPages attaches the new
        // adapter. The state-loss variant lets the commit run even after the host has saved its
        // state.
        transaction.commitNowAllowingStateLoss();
    }

    /** 热搜词与浮动广告：有广告时显示 */
    public void loadAdditionalData() {
        ApiClient.get(view.getHostActivity(), "index", new ApiClient.Callback() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONObject index = new JSONObject(body);
                // getString throws JSONException when hotSearch is missing, so the hint set by
                // initTitle stays.
                view.getHotSearchDescView().setText(index.getString("hotSearch"));
                JSONObject ad = index.optJSONObject("ad");
                // optJSONObject gives null when there is no ad, which hides the floating view and
                // makes its click do nothing.
                adPage = ad == null ? null : ad.getString("page");
                view.getDragFloatView().setVisibility(ad == null ? View.GONE : View.VISIBLE);
                view.getFloatAdImage().setContentDescription(ad == null ? null : ad.getString("title"));
            }

            @Override
            public void onFailure(Exception e) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    /** 置顶按钮：当前页面的商品列表回到顶部 */
    public void initFloatButton() {
        IndexTodayNewsFragment.getLinearFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current pager index selects the page, which relies on pages matching the
                // pager order. Nothing happens before the categories have loaded.
                if (!pages.isEmpty()) {
                    NineNineListPresenter.scrollToTop(pages.get(view.getViewPager().getCurrentItem()).getRecyclerGoodsList(),
                            IndexTodayNewsFragment.getRelativeFloatBtn());
                }
            }
        });
    }

    /** 浮动广告：点击打开广告页面，并加载广告数据 */
    public void initFloatAd() {
        view.getDragFloatView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adPage stays null until an ad has loaded, or when the index has none, so early
                // clicks do nothing.
                if (adPage != null) {
                    ApiClient.openPage(view.getHostActivity(), adPage);
                }
            }
        });
        // The click listener is set before loading, so it is already in place when the ad becomes
        // visible.
        loadAdditionalData();
    }

    /** 展开菜单按页面顺序列出分类名称 */
    public void loadDeployGridData() {
        // ArrayAdapter keeps the given list, and loadNewsPages replaces names with a new one, so
        // this must be called again after a reload to show the new names.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void openSearch() {
        ApiClient.openPage(view.getHostActivity(), "search");
    }
}
