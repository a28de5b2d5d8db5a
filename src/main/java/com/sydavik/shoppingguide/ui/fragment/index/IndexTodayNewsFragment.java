/*
 * Runs the "today new" tab of the index screen: a title bar with search, a tab strip, a ViewPager
 * of news pages, a pop-up grid for jumping to a page, an error reload area, floating buttons and a
 * draggable floating ad. Views come from two places: inflateView looks up the pop and float views
 * into static fields, and ButterKnife.bind in onCreateView fills the @Bind fields. Loading is done
 * by TodayNewsPresenter, created in initPresenter, which reaches the views back through the
 * TodayNewsView getters. The static fields, getters and methods expose the most recently created
 * instance's views and presenter to other code. setupViews dereferences the presenter, the bound
 * fields and the static pop views, so all three must be set before it runs.
 */
package com.sydavik.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.sydavik.shoppingguide.ui.fragment.iview.TodayNewsView;
import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;
import com.sydavik.shoppingguide.ui.widget.DragFloatView;
import com.sydavik.shoppingguide.ui.widget.HackyViewPager;
import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.sydavik.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatEventLogger;

/**
 * 描述：首页 -> 今日上新 模块
 */

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleSearchRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;                              //记录 tab的容器
    /**
     * Filled in setupViews from the inflated custom tab layout and null until then.
     */
    private CustomTabLayout customTabLayout;          //记录TabLayout

    /**
     * Static and public, so it always holds the pager found by the most recent inflateView call,
     * whichever instance made it.
     */
    public static HackyViewPager viewPager;                        //Today News ViewPager

    // pop gridView Layout
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static Animation rotateDeployAnim;//展开按钮旋转动画

    private static Animation popGridAnim;                       //  Grid 展开/收起动画
    private static Animation popLayoutAnim;                      // Pop 面板消失动画
    private static TextView tvTodayChoseType;
    private static View viewPopClose;            // 点击关闭 Pop
    /**
     * Read only by the deploy button click to choose between expanding and collapsing. It is set
     * to 1 on expand, to 0 on collapse, and reset to 0 in setupViews.
     */
    private static int popState;   // Pop 展开收起状态 0 -> 收起  1 -> 展开

    // 错误重新加载
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    // 浮动广告
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    private static TextView tvFloatBtnNumCurrent;   // 当前栏目位置
    private static TextView tvFloatBtnNumTotal;    // 栏目总数
    private static LinearLayout linearFloatBtnToTop;    // 置顶按钮
    private static LinearLayout linearFloatBtnNum;  // 右下角栏目数按钮
    private static RelativeLayout relativeFloatBtn; // 右下角按钮

    /**
     * Static, so refreshNewsList, reloadAllData and onKeyBack act on the presenter of the last
     * instance that ran initPresenter. Calling them before any initPresenter dereferences null.
     */
    private static TodayNewsPresenter presenter;

    private static LinearLayout linearTitleTodayNew;    // 今日上新标题栏
    private static View viewCutLine;                // 分割线

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static View getHeaderView() {
        return linearTitleTodayNew;
    }

    /**
     * Reloads only the news pages. reloadAllData additionally refreshes the title and the
     * additional data.
     */
    public static void refreshNewsList() {
        presenter.loadNewsPages();
    }

    public static void reloadAllData() {
        presenter.initTitle();
        presenter.loadNewsPages();
        presenter.loadAdditionalData();
    }

    /**
     * Collapses the pop before scrolling. The true argument makes the pager scroll smoothly to the
     * chosen page.
     */
    private void selectPage(int pageToShow) {
        animatePopMenu(false);
        viewPager.setCurrentItem(pageToShow, true);
    }

    /**
     * 返回键结束 Pop 层处理
     */
    public static boolean onKeyBack(int keyCode, KeyEvent event) {
        // Starts as true, so any key other than back also returns true. Back returns true only
        // when the pop is showing and has just been collapsed, and false otherwise so the caller
        // can handle it.
        boolean processed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                animatePopMenu(false);
            } else {
                processed = false;
            }
        }
        return processed;
    }

    /**
     * 初始化展开菜单项
     */
    private void initDeployGrid() {
        // Runs on every expand, so the grid data is reloaded and the listener is reset each time
        // the pop opens.
        presenter.loadDeployGridData();

        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index, so grid item n must
                // correspond to page n.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        // Logs the statistics event, collapses any open pop, and then lets the presenter open the
        // search screen.
        StatEventLogger.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        animatePopMenu(false);
        presenter.openSearch();
    }

    /**
     * Stores the tag in the arguments bundle under the key "tag".
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置Grid的动画并启动
     */
    private static void animatePopMenu(boolean isExpand) {
        // When expanding, the rotate animation must already be non-null for reset(); the deploy
        // click assigns it just before it first calls this method.
        if (isExpand) {
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);                    // 展开按钮动画 0 - 180

            layoutTodayPop.setVisibility(View.VISIBLE);                     // 最外层菜单父布局展现出来
            // 展现 list menu
            popGridAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popGridAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);                           // pop 文字显示

            popState = 1;
        } else if (layoutTodayPop.isShown()) {               // 隐藏 grid 以及 parent layout
            // 按钮转动
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(rotateDeployAnim);                    // 按钮动画 180 - 360

            // grid 消失
            popGridAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popGridAnim);

            // 父布局消失动画
            popLayoutAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_layout_dismiss);

            // The pop layout is hidden in onAnimationEnd rather than immediately, so the grid's
            // dismiss animation can play out before the whole layout goes GONE.
            popGridAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);                           // pop 文字消失
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Set at once rather than when the animation ends, so a click during the dismiss
            // animation already counts as collapsed and expands again.
            popState = 0;
        }
    }


    /**
     * Left empty because the data is loaded from setupViews through the presenter.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.logMessage("STAT_LOG_TAG-START->tab_today");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end marker is logged only if the fragment has been visible before, so START and END
        // log lines stay paired.
        if (hasBeenVisible) {
            LogUtil.logMessage("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void setupViews() {
        /**
         * Tab
         * */
        {
            // Inflated with attachToRoot false and then added explicitly, so the tab view is
            // placed inside the tab container. The following findViewById searches that container
            // for the tab layout.
            View customTab = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);                // Tab 放置于此处
            tab.addView(customTab);
            customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        }

        presenter.initTitle();
        presenter.loadNewsPages();
        presenter.initFloatButton();
        presenter.initFloatAd();

        linearTitleSearchRec.setOnClickListener(this);

        // Reset here because the static value may have been left at 1 by an earlier instance.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animatePopMenu(false);
            }
        });

        // 展开/收起 Pop
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the 0 to 180 animation on every click, whatever the state, which
                // guarantees that rotateDeployAnim is non-null before animatePopMenu calls reset()
                // on it.
                rotateDeployAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);

                if (popState == 0) {
                    initDeployGrid();
                    animatePopMenu(true);
                } else if (popState == 1) {
                    animatePopMenu(false);
                    // Runs only on the collapse path: after the pop closes, the pager is made
                    // non-focusable.
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public ImageView getTitleLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view returned by the base class; onDestroyView clears
        // them again with unbind.
        ButterKnife.bind(this, parentView);

        LogUtil.logWithTag("Frag_status------->", "onCreateView");
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the @Bind fields are cleared here. The static fields keep the views assigned in
        // inflateView until another instance inflates.
        ButterKnife.unbind(this);

        LogUtil.logWithTag("Frag_status------->", "onDestroyView");
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        // These lookups write to static fields, so each newly inflated instance replaces the views
        // that the static getters and methods use.
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);

        // Pop 展开菜单
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        // 记录 float 按钮上的 总栏目以及当前栏目数
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);       // 划线
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initPresenter() {
        // Replaces the static presenter, so the static methods from then on act on this instance.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // setupViews registers only the search layout with this listener, so that id is the only
        // case handled.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logWithTag("Frag_status------->", "onResume");
    }
}
