/*
 * Abstract base for top-level tab fragments. It uses the same view-creation order as
 * BaseChildFragment, adds hasBeenVisible tracking, and shares one host activity across all
 * instances. onCreateView has the subclass fill rootView, stores the activity, binds views,
 * creates the presenter, then sets up the views. Each visibility hint sets visibleToUser and calls
 * either onVisible, which calls loadData, or onInvisible.
 */
package com.sydavik.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Static field: all BaseFragment subclasses share one value, overwritten each time any of them
	 * runs onCreateView().
	 */
	protected static Activity hostActivity; // Fragment托管的Activity
	public final String className = getClass().getName(); // 获取类名
	/**
	 * Becomes true on the first visible hint and is never reset here. Subclasses can use it to
	 * ignore hidden hints that arrive before the page was ever shown.
	 */
	protected boolean hasBeenVisible = false; // 是否曾经被显示过
	protected boolean visibleToUser; // 是否显示
	/**
	 * Not assigned in this class; subclasses set it once their views are ready.
	 */
	protected boolean viewCreated; // 控件是否已经加载
	protected View rootView; // 视图控件实例化对象

	/**
	 * 对用户可见时调用
	 */
	protected void onVisible() {
		loadData();
	}

	/**
	 * 对用户不可见时调用
	 */
	protected void onInvisible() {
	}

	/**
	 * 加载数据
	 */
	protected abstract void loadData();

	/**
	 * 设置控件
	 */
	protected abstract void setupViews();

	/**
	 * 初始化Presenter
	 */
	public abstract void initPresenter();

	/**
	 * inflateView must assign rootView before ButterKnife.bind uses it. initPresenter must run
	 * before setupViews, because a subclass's setupViews may load data through the presenter.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflateView(inflater, container, savedInstanceState);
		hostActivity = getActivity();
		// 绑定控件
		ButterKnife.bind(this, rootView);
		// 初始化Presenter
		initPresenter();
		// 设置控件
		setupViews();
		return rootView;
	}

	/**
	 * 构建视图控件
	 */
	protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * 可见状态改变时调用
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// super runs first so that getUserVisibleHint() on the next line already returns the new
		// value.
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			visibleToUser = true;
			hasBeenVisible = true;
			// 显示时加载初始化数据
			onVisible();
		} else {
			visibleToUser = false;
			onInvisible();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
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
