/*
 * Shows the goods of one category id in a two-column pull-to-refresh grid, with an order-by bar,
 * loading and error-reload layouts. newInstance stores the cid in the arguments and inflateView
 * copies it into cid. A TodayCategoryPresenter reaches the Butter Knife views, and the
 * float-button and header views held statically by IndexTodayNewsFragment, through the
 * CategoryView2 getters. Loading needs both a created view and visibility to the user. A first
 * load clears data, calls showLoading and requests the first page; a later load only sets the page
 * from the scroll position. Visibility changes are reported to StatEventLogger together with the
 * cid.
 */
package com.sydavik.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.presenter.fragment.BaseGoodsListPresenter;
import com.sydavik.shoppingguide.presenter.fragment.TodayCategoryPresenter;
import com.sydavik.shoppingguide.presenter.fragment.contract.CategoryPresenter;
import com.sydavik.shoppingguide.ui.fragment.view.CategoryView2;
import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.sydavik.shoppingguide.ui.widget.BetterRecyclerView;
import com.sydavik.shoppingguide.ui.widget.GoodsListOrderByView;
import com.sydavik.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatEventLogger;

/**
 * 今日新闻-分类切换
 */
public class TodayCategoryFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        CategoryView2 {

    //商品列表
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /**
     * These ids must match the ones in TodayCategoryFragment$$ViewBinder, which assigns these
     * package-visible fields. The fields are null outside the span between bind and unbind.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    //加载失败

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    //商品列表加载
    private CategoryPresenter presenter;
    //列表布局管理器
    private GridLayoutManager layoutManager;
    //分类标签
    private String cid = "";

    /**
     * The cid is stored under the "cid" key, which is the key inflateView reads back.
     */
    public static TodayCategoryFragment newInstance(String cid, String name) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must come from newInstance. A
        // null or empty cid leaves the empty default, and the resulting cid is then logged at
        // error level.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String tag = this.getArguments().getString("cid");
        if (!TextUtils.isEmpty(tag)) {
            cid = tag;
        }
        Log.e("tabName------------>>>","cid"+cid);
    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(10003, 8));
        // This fragment sets viewCreated itself, after attaching the refresh listener and before
        // calling loadData. Whether anything loads at this point therefore depends only on
        // visibleToUser.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        viewCreated = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // Unlike the nine-nine list, there is no host-activity check here. A fragment that is not
        // yet visible makes no request.
        if (visibleToUser && viewCreated) {
            presenter.setPage(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Old data is cleared and showLoading is called before the first-page request goes
                // out.
                presenter.clearData();
                presenter.showLoading();
                //获取商品列表数据
                presenter.loadPage(BaseGoodsListPresenter.CODE_FIRST);
            } else {
                // With an adapter, existing items stay and the page is taken from
                // layoutManager.findLastVisibleItemPosition(), replacing the 1 set above.
                presenter.setPage(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        // loadData and onRefresh both dereference the presenter, so this must have run before
        // either of them.
        this.presenter = new TodayCategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getHeaderView() {
        // The header view, like the float-button views above, comes from static accessors on
        // IndexTodayNewsFragment and not from this fragment's own layout.
        return IndexTodayNewsFragment.getHeaderView();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // A pull-down sends only the refresh code to the presenter. Unlike loadData, no page is
        // set and no data is cleared here.
        presenter.loadPage(BaseGoodsListPresenter.CODE_REFRESH);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // One stat event is sent each time the fragment becomes visible. For example, cid "12"
        // gives "TodayCategoryFragment_cid=12".
        StatEventLogger.onEvent(getClass().getSimpleName() + "_cid=" + cid);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when hasBeenVisible is true.
        if (hasBeenVisible) {
            StatEventLogger.onPageEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView(). Afterwards every bound view field is null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
