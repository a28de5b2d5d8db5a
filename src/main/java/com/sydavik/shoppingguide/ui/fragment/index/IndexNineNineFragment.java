/*
 * Hosts a two-page ViewPager of NineNineListFragment children under a custom tab strip, and
 * exposes the float-button views of its layout through static getters. BaseFragment.onCreateView
 * runs inflateView, which inflates the layout and stores the float-button views in static fields.
 * It then runs setupViews, which builds the child fragments, adapter and tab entries from the
 * nine_nine_tab_name array. Visibility hints drive the static isTabVisible flag and the START and
 * END log lines. The pager keeps two offscreen pages, so with two children both stay alive.
 */
package com.sydavik.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.sydavik.shoppingguide.ui.fragment.NineNineListFragment;
import com.sydavik.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;
import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.sydavik.shoppingguide.ui.widget.tablayout.TabEntity;
import com.sydavik.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页九点九Fragment
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
	@Bind(R.id.tab)
	FrameLayout tab;
	@Bind(R.id.view_cut_line)
	View viewCutLine;
	@Bind(R.id.linear_tab)
	LinearLayout linearTab;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	/**
	 * tabItems holds one TabEntity per tab name, and fragments holds the two child pages handed to
	 * the adapter.
	 */
	private List<TabEntity> tabItems = new ArrayList<>();
	private List<BaseChildFragment> fragments = new ArrayList<>();
	private BaseChildFragmentAdapter pagerAdapter;
	private CustomTabLayout tabLayout;
	private String[] tabNames;
	// 浮动按钮
	private static RelativeLayout relativeFloatBtn; // 主布局
	private static TextView tvFloatBtnNumCurrent; // 当前位置
	private static TextView tvFloatBtnNumTotal; // 位置总数
	private static LinearLayout linearFloatBtnNum; // 显示位置根布局
	private static LinearLayout linearFloatBtnToTop; // 上布局

	/**
	 * 获取主布局
	 */
	public static RelativeLayout getRelativeFloatBtn() {
		// Like the other static getters, this returns null while no view of this fragment exists.
		return relativeFloatBtn;
	}

	/**
	 * 获取当前位置
	 */
	public static TextView getTvFloatBtnNumCurrent() {
		return tvFloatBtnNumCurrent;
	}

	/**
	 * 获取位置总数
	 */
	public static TextView getTvFloatBtnNumTotal() {
		return tvFloatBtnNumTotal;
	}

	/**
	 * 获取上布局
	 */
	public static LinearLayout getLinearFloatBtnToTop() {
		return linearFloatBtnToTop;
	}

	/**
	 * 获取显示位置根布局
	 */
	public static LinearLayout getLinearFloatBtnNum() {
		return linearFloatBtnNum;
	}

	/**
	 * 当前是否显示，默认不显示
	 */
	public static boolean isTabVisible = false;

	/**
	 * 判断是否不是返回键
	 */
	public static boolean isNotBackKey(int keyCode, KeyEvent event) {
		// Returns true for every key code except KEYCODE_BACK. For example, KEYCODE_MENU gives
		// true and KEYCODE_BACK gives false.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 判断是否是返回键
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 创建IndexNineNineFragment实例
	 */
	public static IndexNineNineFragment newInstance(String tag) {
		// The tag is stored in the arguments bundle under the key "tag" before the fragment is
		// returned.
		Bundle args = new Bundle();
		args.putString("tag", tag);
		IndexNineNineFragment fragment = new IndexNineNineFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 可见
	 */
	@Override
	protected void onVisible() {
		// super.onVisible calls loadData, which is empty here; setting the flag and the START log
		// line follow.
		super.onVisible();
		isTabVisible = true;
		LogUtil.logMessage("STAT_LOG_TAG-START->tab_nine");

	}

	/**
	 * 不可见
	 */
	@Override
	protected void onInvisible() {
		super.onInvisible();
		// A hidden hint that arrives before any visible one is ignored here, so it neither logs
		// END nor touches the flag. Example: the hints false, true, false log START once and END
		// once.
		if (hasBeenVisible) {
			LogUtil.logMessage("STAT_LOG_TAG-END->tab_nine");
			isTabVisible = false;

		}
	}

	/**
	 * 加载数据
	 */
	@Override
	protected void loadData() {

	}

	/**
	 * 设置控件
	 */
	@Override
	protected void setupViews() {
		// The indicator layout is inflated without attaching and then added to the tab frame, so
		// the CustomTabLayout inside it can be found through tab on the next line.
		tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
		tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
		// The array must hold at least two names, because indexes 0 and 1 are read below.
		tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
		// A view made again on this instance starts from empty lists, not from the last view's.
		fragments.clear();
		tabItems.clear();
		fragments.add(NineNineListFragment.newInstance(tabNames[0]));
		fragments.add(NineNineListFragment.newInstance(tabNames[1]));
		// 配置Adapter
		pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), hostActivity);
		List<String> list = Arrays.asList(tabNames);
		// 放入数据
		pagerAdapter.setData(list, fragments);
		// 设置适配器
		viewpager.setAdapter(pagerAdapter);
		// 放入数据
		for (String txt : list) {
			// One tab entry is created per name, in array order, and the finished list is passed
			// to the tab layout together with the pager.
			TabEntity item = new TabEntity();
			item.setTitle(txt);
			tabItems.add(item);
		}
		// 放入数据
		tabLayout.setViewPager(viewpager, tabItems);
		// 缓存页面数量
		viewpager.setOffscreenPageLimit(2);
	}

	/**
	 * 初始化Presenter
	 */
	@Override
	public void initPresenter() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base call has already bound the @Bind fields and run setupViews. Binding again
		// against the same view assigns the same views to those fields once more.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// 绑定控件
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * 构造视图控件
	 */
	@Override
	protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The static float-button fields are taken from this rootView, before setupViews runs.
		rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
		tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
		tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
		linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
		linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
		relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
	}

	@Override
	public void onStart() {
		super.onStart();

		// The lifecycle log lines use the same STAT_LOG_TAG prefix and tab_nine suffix as the
		// visibility log lines.
		LogUtil.logMessage("STAT_LOG_TAG-onStart->tab_nine");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls tab, viewCutLine, linearTab and viewpager; the static float-button views
		// are let go too, and inflateView sets them again.
		ButterKnife.unbind(this);
		tvFloatBtnNumCurrent = null;
		tvFloatBtnNumTotal = null;
		linearFloatBtnNum = null;
		linearFloatBtnToTop = null;
		relativeFloatBtn = null;
	}

	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View view) {
		// No id has its own case, so every click falls to default and does nothing.
		switch (view.getId()) {
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		LogUtil.logMessage("STAT_LOG_TAG-onResume->tab_nine");
	}

	@Override
	public void onPause() {
		super.onPause();

		LogUtil.logMessage("STAT_LOG_TAG-onPause->tab_nine");
	}

}
