/*
 * Shows the goods of one category tag in a two-column pull-to-refresh grid, with an order-by bar,
 * a loading layout and an error-reload layout. The tag travels from newInstance through the
 * fragment arguments into categoryTag when the view is inflated. A NineNineListPresenter reaches
 * the Butter Knife views, and the float-button views held statically by IndexNineNineFragment,
 * through the GoodsListView getters. This class only decides when to ask for the first page, a
 * refresh or a page position. Visibility changes are reported to StatEventLogger together with the
 * tag.
 */
package com.sydavik.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.sydavik.shoppingguide.presenter.fragment.NineNineListPresenter;
import com.sydavik.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.sydavik.shoppingguide.ui.fragment.view.GoodsListView;
import com.sydavik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.sydavik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.sydavik.shoppingguide.ui.widget.BetterRecyclerView;
import com.sydavik.shoppingguide.ui.widget.GoodsListOrderByView;
import com.sydavik.shoppingguide.util.SpaceItemDecoration;
import com.sydavik.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatEventLogger;

/** Description : 9块9列表Fragment */
public class NineNineListFragment
    extends BaseChildFragment
    implements OnRefreshListener,
        OnItemClickListener,
        GoodsListView {
  /**
   * These ids must match the ones in NineNineListFragment$$ViewBinder. The fields stay
   * package-visible so that binder can assign them, and they are null outside the span between
   * bind and unbind.
   */
  @Bind(R.id.swipe_target)
  BetterRecyclerView recyclerGoodsList;
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.image_error_reminder)
  ImageView imageErrorReminder;
  @Bind(R.id.tv_error_reminder)
  TextView tvErrorReminder;
  @Bind(R.id.btn_error_reload)
  Button btnErrorReload;
  @Bind(R.id.linear_error_reload)
  LinearLayout linearErrorReload;
  @Bind(R.id.order_view_nine_nine_list)
  GoodsListOrderByView orderView;
  @Bind(R.id.linear_loading)
  LinearLayout linearLoading;
  /**
   * loadData and onRefresh both dereference the presenter, so initPresenter must have run before
   * either of them.
   */
  private GoodsListPresenter presenter;
  // 列表布局管理器
  private GridLayoutManager layoutManager;
  // 分类标签
  private String categoryTag = "";

  // 生成实例
  public static NineNineListFragment newInstance(String categoryTag) {
    // Fragment arguments are kept when the system recreates the fragment, so the tag survives
    // that. inflateView reads it back under the same "categoryTag" key.
    Bundle args = new Bundle();
    args.putString("categoryTag", categoryTag);
    NineNineListFragment fragment = new NineNineListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The annotated fields are only usable after this bind on the view returned by the base class.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // getArguments() is dereferenced directly, so the fragment must be built through newInstance.
    // A null or empty tag leaves categoryTag at its empty default.
    rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
    String tag = this.getArguments().getString("categoryTag");
    if (!TextUtils.isEmpty(tag)) {
      categoryTag = tag;
    }
  }

  @Override
  protected void setupViews() {
    recyclerGoodsList.setHasFixedSize(true);
    layoutManager = new GridLayoutManager(this.getActivity(), 2);
    recyclerGoodsList.setLayoutManager(layoutManager);
    recyclerGoodsList.addItemDecoration(
        new SpaceItemDecoration(10006, 8));
    // Setting loadPending just before loadData means the first load depends only on viewCreated.
    // The refresh listener is attached only after this first request.
    loadPending = true;
    loadData();
    mSwipeToLoadLayout.setOnRefreshListener(this);
  }

  @Override
  protected void loadData() {
    // Both flags must be true, so a call before the view exists, or with no load pending, does
    // nothing. When there is no adapter and no host activity, only the page reset happens and no
    // request is made.
    if (viewCreated && loadPending) {
      LogUtil.logMessage("STAT_LOG_TAG-->" + categoryTag);
      // The page resets to 1 first. When an adapter already exists, the value taken from
      // layoutManager.findLastVisibleItemPosition() below replaces it.
      presenter.setPage(1);
      if (recyclerGoodsList.getAdapter() == null) {
        if (hostActivity != null) {
          presenter.clearData();
          // 获取商品列表数据
          presenter.loadPage(BaseGoodsListPresenter.CODE_FIRST);
        }
      } else {
        // Example: if the grid shows items up to position 13, the page becomes 13. When no item is
        // visible, the layout manager reports RecyclerView.NO_POSITION, which is -1.
        presenter.setPage(layoutManager.findLastVisibleItemPosition());
      }
    }
  }

  @Override
  public void initPresenter() {
    // The presenter receives this fragment as its GoodsListView and reaches the views through the
    // getters below.
    this.presenter = new NineNineListPresenter(this);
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
  public String getCategoryTag() {
    return categoryTag;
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

  /**
   * The float-button views come from static accessors on IndexNineNineFragment, not from this
   * fragment's own layout.
   */
  @Override
  public RelativeLayout getRelativeFloatBtn() {
    return IndexNineNineFragment.getRelativeFloatBtn();
  }

  @Override
  public LinearLayout getLinearFloatBtnNum() {
    return IndexNineNineFragment.getLinearFloatBtnNum();
  }

  @Override
  public TextView getTvFloatBtnNumCurrent() {
    return IndexNineNineFragment.getTvFloatBtnNumCurrent();
  }

  @Override
  public TextView getTvFloatBtnNumTotal() {
    return IndexNineNineFragment.getTvFloatBtnNumTotal();
  }

  @Override
  public LinearLayout getLinearFloatBtnToTop() {
    return IndexNineNineFragment.getLinearFloatBtnToTop();
  }

  @Override
  public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override
  public Button getErrorReloadButton() {
    return btnErrorReload;
  }

  /** 下拉刷新 */
  @Override
  public void onRefresh() {
    // A pull-down sends the refresh code to the presenter. Unlike loadData, this sets no page and
    // clears no data here.
    presenter.loadPage(BaseGoodsListPresenter.CODE_REFRESH);
  }

  @Override
  public void onItemClick(int position) {
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    LogUtil.logMessage("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isTabVisible);
    LogUtil.logMessage("STAT_LOG_TAG-->" + categoryTag);
    // Each time the fragment becomes visible, one stat event is sent, named from the runtime class
    // and the tag. For example, tag "shoes" gives "NineNineListFragment_categoryTag=shoes".
    StatEventLogger.onEvent(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // onPageEnd is sent only while visibleToUser is true. Otherwise only super and nothing else
    // runs.
    if (visibleToUser) {
      LogUtil.logMessage("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isTabVisible);
      LogUtil.logMessage("STAT_LOG_TAG-END->" + categoryTag);
      StatEventLogger.onPageEnd();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart, onResume and onPause only call super and log the tag.
    LogUtil.logMessage("STAT_LOG_TAG-onStart->" + categoryTag);
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.logMessage("STAT_LOG_TAG-onResume->" + categoryTag);
  }

  @Override
  public void onPause() {
    super.onPause();
    LogUtil.logMessage("STAT_LOG_TAG-onPause->" + categoryTag);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This runs after super.onDestroyView(). From here on every bound view field is null.
    ButterKnife.unbind(this);
  }
}
