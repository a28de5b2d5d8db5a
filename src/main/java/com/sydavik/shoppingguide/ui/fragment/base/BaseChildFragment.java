/*
 * Abstract base for fragments used as child pages. It builds the view in a fixed order and turns
 * visibility hints into onVisible or onInvisible calls. onCreateView has the subclass fill
 * rootView, records the host activity, binds @Bind fields with ButterKnife, then calls
 * initPresenter and setupViews. By default onVisible calls loadData and onInvisible does nothing.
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
public abstract class BaseChildFragment extends Fragment {

	/**
	 * Held per instance, unlike the static hostActivity in BaseFragment. It is set in onCreateView
	 * and is not cleared in this class.
	 */
	protected Activity hostActivity; // Fragment托管的Activity
	protected View rootView; // 视图控件实例化对象

	public final String className = getClass().getName(); // 获取类名
	/**
	 * Only setUserVisibleHint writes this field here: it becomes true on a visible hint and false
	 * on a hidden one. Nothing in this class ties it to view creation.
	 */
	protected boolean viewCreated;
	protected boolean visibleToUser = false;
	protected boolean loadPending;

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
	 * inflateView must assign rootView before ButterKnife.bind reads it. initPresenter runs before
	 * setupViews so that setup code can already use the presenter.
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
	 * 构造视图控件
	 */
	protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// super runs first so that getUserVisibleHint() below already returns the new value.
		super.setUserVisibleHint(isVisibleToUser);
		// The branch follows getUserVisibleHint(), not the isVisibleToUser argument. onVisible, and
		// so loadData, runs on every visible call, not only the first.
		if (getUserVisibleHint()) {
			viewCreated = true;
			visibleToUser = true;
			onVisible();
		} else {
			viewCreated = false;
			onInvisible();
		}
	}

	/**
	 * These lifecycle overrides only call super, leaving subclasses a place to add their own
	 * steps.
	 */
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
