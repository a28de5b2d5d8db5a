/*
 * Shows one category of goods as a two-column grid that can be pulled down to refresh, and passes
 * the loading work to a category presenter. newInstance stores the category tag in the arguments,
 * inflateView reads it back, and setupViews configures the grid, marks the view as created and
 * attempts the first load. loadData only acts when the fragment is both visible to the user and
 * has its views set up. The presenter reaches widgets through the view-interface getters: the
 * grid, swipe layout and reload widgets are bound here, while the empty, loading and error panels
 * come from NineNieActivity's static getters.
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
import com.sydavik.shoppingguide.presenter.fragment.contract.ICategoryPresenter;
import com.sydavik.shoppingguide.ui.activity.NineNieActivity;
import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;
import com.sydavik.shoppingguide.ui.fragment.view.ICategoryFragmentView;
import com.sydavik.shoppingguide.ui.widget.BetterRecyclerView;
import com.sydavik.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatEventLogger;

/**
 * 分类碎片
 */
public class CategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        ICategoryFragmentView {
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
    private GridLayoutManager gridLayoutManager;
    // Presenter
    private ICategoryPresenter presenter;
    // Data
    private String categoryTag = "";    // 分类标签

    //************************************************************************************************//
    //*******************************************初始化***********************************************//
    //************************************************************************************************//

    /**
     * 创建碎片
     */
    public static CategoryFragment newInstance(String categoryTag) {
        // The tag travels in the arguments Bundle under the key "categoryTag", which inflateView
        // reads with the same key; arguments survive the system recreating the fragment, unlike a
        // constructor parameter.
        Bundle args = new Bundle();
        args.putString("categoryTag", categoryTag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records one stat event per category: a tag of "5" gives an event name ending in
        // "_categoryTag=5", prefixed with this class's simple name.
        StatEventLogger.onEvent(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the stat page only when the fragment was shown before, so hiding a page that never
        // appeared does not report an end.
        if (hasBeenVisible)
            StatEventLogger.onPageEnd();
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // Both flags must hold, because the recycler and its layout manager are only ready once
        // setupViews has set viewCreated.
        if (visibleToUser && viewCreated) {
            presenter.loadPage(1);
            // A missing adapter means no list has been shown yet, so the presenter does a full
            // refresh, but only while a host activity is attached; once an adapter exists, the
            // page is recomputed from the last visible grid position, e.g. 13 when the fourteenth
            // item is the last one on screen.
            if (recyclerGoodsList.getAdapter() == null) {
                if (hostActivity != null)
                    presenter.refresh();
            } else {
                presenter.loadPage(gridLayoutManager.findLastVisibleItemPosition());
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
        // Two columns, so each row holds two goods items.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10006, 8));
        // viewCreated must be set before loadData, since loadData does nothing while it is false.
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
        // The presenter is given this fragment, which it can query through the view-interface
        // getters below.
        presenter = new com.sydavik.shoppingguide.presenter.fragment.CategoryPresenter(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        // The empty, loading and error widgets are looked up through static getters on
        // NineNieActivity, so they belong to that activity's layout, and every category fragment
        // gets the same views rather than binding its own.
        return NineNieActivity.getEmptyLayout();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return NineNieActivity.getLoadingLayout();
    }

    @Override
    public TextView getErrorTitle() {
        return NineNieActivity.getErrorTitle();
    }

    @Override
    public TextView getErrorMessage() {
        return NineNieActivity.getErrorMessage();
    }

    @Override
    public LinearLayout getErrorContainer() {
        return NineNieActivity.getErrorContainer();
    }

    //************************************************************************************************//
    //*********************************************继承方法*******************************************//
    //************************************************************************************************//

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns; they stay valid until
        // onDestroyView unbinds them.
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
    public LinearLayout getErrorReloadLayout() {
        // Unlike the error title and message, the reload layout and button are this fragment's own
        // bound views.
        return linearErrorReload;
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
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // 获取参数
        Bundle bundle = getArguments();
        // getString yields null when the key is absent, and TextUtils.isEmpty treats null and ""
        // alike, so either case keeps the default tag.
        String tempCategoryTag = bundle.getString("categoryTag");
        if (!TextUtils.isEmpty(tempCategoryTag))
            categoryTag = tempCategoryTag;
    }

    @Override
    public void onRefresh() {
        // A pull-down runs the same full refresh that the first load uses.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown sets the six bound fields to null, so this fragment
        // does not keep the destroyed view hierarchy alive.
        ButterKnife.unbind(this);
    }
}
