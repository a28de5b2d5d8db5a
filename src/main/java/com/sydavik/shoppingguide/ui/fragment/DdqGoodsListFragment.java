/*
 * Shows one type of goods as a vertical list that can be pulled down to refresh, and passes the
 * loading work to a goods list presenter. newInstance stores an integer type tag in the arguments,
 * inflateView reads it back, and setupViews configures the list, marks the view as created and
 * attempts the first load. loadData only acts once the fragment is visible and set up: a first
 * load refreshes and fetches goods with the first-load code, while a pull-down fetches with the
 * refresh code. The list, loading, empty and error-reload widgets are bound here, while the top
 * bar widgets come from DdqActivity's static getters.
 */
package com.sydavik.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.sydavik.shoppingguide.presenter.fragment.contract.IDdqGoodsListPresenter;
import com.sydavik.shoppingguide.ui.activity.DdqActivity;
import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;
import com.sydavik.shoppingguide.ui.fragment.view.IDdqGoodsListFragmentView;
import com.sydavik.shoppingguide.ui.widget.BetterRecyclerView;
import com.sydavik.shoppingguide.util.SpaceItemDecoration;
import com.sydavik.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatEventLogger;

/**
 * 商品列表碎片
 */
public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        IDdqGoodsListFragmentView {
    // View
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;       // 商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;               // 错误提醒图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;                   // 提醒文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;                      // 重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;             // 重新加载布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private LinearLayoutManager layoutManager;  // 线性布局
    // Presenter
    private IDdqGoodsListPresenter presenter;
    // Data
    private int typeTag = 0;    // 类型标签
    private int pageNo = 0;
    /**
     * Static and public, so one value is shared by every instance and can be read by other
     * classes: 0 after the latest onResume, 1 after the latest onPause.
     */
    public static int lastLifecycleState = 0;   // 最后的生命周期状态，0为resume，1为pause

    //************************************************************************************************//
    //*******************************************初始化***********************************************//
    //************************************************************************************************//

    /**
     * 创建碎片
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle args = new Bundle();
        // Stored as an int under "typeTag"; inflateView must read it back with getInt and the same
        // key.
        args.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records one stat event per type, e.g. typeTag 3 gives an event name ending in
        // "_typeTag=3".
        StatEventLogger.onEvent(getClass().getSimpleName() + "_typeTag=" + typeTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only a fragment that has been shown before reports a page end when it is hidden.
        if (hasBeenVisible)
            StatEventLogger.onPageEnd();
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        LogUtil.logMessage("isVisible-->" + visibleToUser);
        // Nothing happens until both flags hold, since the list and its layout manager exist only
        // after setupViews sets viewCreated.
        if (visibleToUser && viewCreated) {
            presenter.loadPage(1);
            // No adapter means nothing has been listed yet: with a host activity attached, the
            // presenter refreshes and then loads goods with the first-load code, in that order.
            // Once an adapter exists, the page is recomputed from the last visible row instead,
            // e.g. 9 when the tenth row is the last one on screen.
            if (recyclerGoodsList.getAdapter() == null) {
                if (hostActivity != null) {
                    presenter.refresh();
                    presenter.loadGoods(BaseGoodsListPresenter.CODE_FIRST_DDQ);
                }
            } else {
                presenter.loadPage(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * 设置控件
     */
    @Override
    protected void setupViews() {
        // recyclerGoodsList
        recyclerGoodsList.setHasFixedSize(true); // 提升它的性能
        // Vertical and not reversed, so items run top to bottom in a single column.
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10010, 8));
        // Set before loadData, which does nothing while this flag is false.
        viewCreated = true;
        loadData();
        // mSwipeToLoadLayout
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        // The presenter receives this fragment and reaches its widgets through the view-interface
        // getters below.
        presenter = new com.sydavik.shoppingguide.presenter.fragment.DdqGoodsListPresenter(this);
    }

    //************************************************************************************************//
    //**********************************************视图交互******************************************//
    //************************************************************************************************//

    @Override
    public Activity getActivityContext() {
        return hostActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public int getTypeTag() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        // The empty layout is this fragment's own bound view, whereas the top bar widgets below
        // come from DdqActivity's static getters, so every instance gets the same activity-level
        // views.
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getTopLayout() {
        return DdqActivity.getTopLayout();
    }

    @Override
    public LinearLayout getTopContainer() {
        return DdqActivity.getTopContainer();
    }

    @Override
    public TextView getTopTitle() {
        return DdqActivity.getTopTitle();
    }

    @Override
    public TextView getTopMessage() {
        return DdqActivity.getTopMessage();
    }

    //************************************************************************************************//
    //*********************************************继承方法*******************************************//
    //************************************************************************************************//

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the base class's view; they remain valid until onDestroyView
        // unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getTopBarLayout() {
        return DdqActivity.getTopBarLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // 获取参数
        Bundle bundle = getArguments();
        // getInt falls back to 0 when the key is absent.
        typeTag = bundle.getInt("typeTag", 0);
    }

    @Override
    public void onRefresh() {
        // A pull-down fetches goods with the refresh code, not the first-load code used while the
        // list is still empty.
        presenter.loadGoods(BaseGoodsListPresenter.CODE_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears all eight bound fields, so this fragment does not retain the destroyed
        // view hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Overwrites the shared flag, so with several instances only the most recent resume or
        // pause counts.
        lastLifecycleState = 0;
        LogUtil.logMessage("onFragment--->onResume" + lastLifecycleState);
    }

    @Override
    public void onPause() {
        super.onPause();
        lastLifecycleState = 1;
        LogUtil.logMessage("onFragment--->onPause" + lastLifecycleState);
    }


}
