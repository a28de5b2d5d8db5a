/*
 * Shows the personal-center tab: a set of clickable rows and a few display views, with
 * PersonalPresenterImpl behind them. During BaseFragment.onCreateView, inflateView fills rootView
 * and the views are bound. initPresenter then creates the presenter with this fragment as its
 * PersonalView, and setupViews wires the listeners and tries the first load. loadData asks the
 * presenter for personal info only when the page is both visible and set up, so whichever of the
 * two happens last triggers it. onClick maps each row's id to one presenter call.
 */
package com.sydavik.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.sydavik.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.sydavik.shoppingguide.ui.fragment.view.PersonalView;
import com.sydavik.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 首页个人中心Fragment
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalView {
	@Bind(R.id.linear_to_myorder)
	LinearLayout linearToMyorder;
	@Bind(R.id.linear_to_mycar)
	LinearLayout linearToMycar;
	@Bind(R.id.linear_to_logistics)
	LinearLayout linearToLogistics;
	@Bind(R.id.linear_to_after_sale)
	LinearLayout linearToAfterSale;
	@Bind(R.id.linear_personal_foot)
	LinearLayout linearPersonalFoot;
	@Bind(R.id.linear_personal_suggestion)
	LinearLayout linearPersonalSuggestion;
	@Bind(R.id.linear_personal_service)
	LinearLayout linearPersonalService;
	@Bind(R.id.linear_personal_about_us)
	LinearLayout linearPersonalAboutUs;
	@Bind(R.id.linear_personal_clear_cache)
	LinearLayout linearPersonalClearCache;
	@Bind(R.id.linear_personal_share)
	LinearLayout linearPersonalShare;
	@Bind(R.id.linear_personal_update)
	LinearLayout linearPersonalUpdate;
	@Bind(R.id.image_personal_top_logo)
	ImageView imagePersonalTopLogo;
	@Bind(R.id.tv_personal_cache_size)
	TextView tvPersonalCacheSize;
	@Bind(R.id.tv_personal_version_name)
	TextView tvPersonalVersionName;
	@Bind(R.id.linear_version_name)
	LinearLayout linearVersionName;
	/**
	 * Created in initPresenter, which BaseFragment.onCreateView calls before setupViews.
	 */
	private PersonalPresenter presenter;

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
	 * 创建IndexPersonalFragment实例
	 */
	public static IndexPersonalFragment newInstance(String tag) {
		// The tag is stored in the arguments bundle under the key "tag" before the fragment is
		// returned.
		Bundle args = new Bundle();
		args.putString("tag", tag);
		IndexPersonalFragment fragment = new IndexPersonalFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * 加载数据
	 */
	@Override
	protected void loadData() {
		// viewCreated only becomes true in setupViews, after initPresenter has run, so presenter
		// is set whenever this check passes. A visible hint that arrives before the view exists
		// does nothing here. If no visible hint ever arrives, visibleToUser stays false and
		// nothing loads.
		if (visibleToUser && viewCreated) {
			presenter.loadPersonalInfo();
		}
	}

	/**
	 * 设置控件
	 */
	@Override
	protected void setupViews() {
		// 设置点击监听
		linearToMyorder.setOnClickListener(this);
		linearToMycar.setOnClickListener(this);
		linearToLogistics.setOnClickListener(this);
		linearToAfterSale.setOnClickListener(this);
		linearPersonalFoot.setOnClickListener(this);
		linearPersonalSuggestion.setOnClickListener(this);
		linearPersonalService.setOnClickListener(this);
		linearPersonalAboutUs.setOnClickListener(this);
		linearPersonalClearCache.setOnClickListener(this);
		linearPersonalShare.setOnClickListener(this);
		linearPersonalUpdate.setOnClickListener(this);
		// 加载数据
		viewCreated = true;
		// This call covers the case where the visible hint arrived before the view was ready.
		loadData();
	}

	/**
	 * 初始化Presenter
	 */
	@Override
	public void initPresenter() {
		// The presenter is built with this fragment as its PersonalView.
		presenter = new PersonalPresenterImpl(this);
	}

	/**
	 * 获取托管Activity
	 */
	@Override
	public Activity getHostActivity() {
		// This reads this instance's getActivity() rather than the shared static hostActivity.
		return getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base call has already bound the fields and run setupViews. Binding again reassigns
		// the same fields to the same views.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// 绑定控件
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * 获取缓存大小TextView
	 */
	@Override
	public TextView getCacheSizeView() {
		// These view getters return null after onDestroyView() has unbound the fields.
		return tvPersonalCacheSize;
	}

	/**
	 * 获取版本号TextView
	 */
	@Override
	public TextView getVersionNameView() {
		return tvPersonalVersionName;
	}

	/**
	 * 构造视图控件
	 */
	@Override
	protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only rootView is set here; the bound fields are filled afterwards by ButterKnife.bind in
		// BaseFragment.onCreateView.
		rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
	}

	/**
	 * 获取版本布局
	 */
	@Override
	public LinearLayout getVersionLayout() {
		// Returns null after onDestroyView, like the other view getters.
		return linearVersionName;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls all fifteen bound fields. The presenter field is kept.
		ButterKnife.unbind(this);
	}

	/**
	 * 获取Logo控件
	 */
	@Override
	public ImageView getTopLogoView() {
		return imagePersonalTopLogo;
	}

	/**
	 * 单击事件
	 */
	@Override
	public void onClick(View view) {
		// Only the eleven rows given this listener in setupViews can arrive here, and each has its
		// own case. The four order rows call openOrderPage, and the rest call openPage or a direct
		// presenter action, each with a fixed code.
		switch (view.getId()) {
			case R.id.linear_personal_foot:
				presenter.openPage(20005);
				break;
			case R.id.linear_personal_suggestion:
				presenter.openPage(20006);
				break;
			case R.id.linear_personal_service:
				presenter.openPage(20007);
				break;
			case R.id.linear_personal_clear_cache:
				presenter.clearCache();
				break;
			case R.id.linear_personal_share:
				presenter.share();
				break;
			case R.id.linear_personal_update:
				presenter.checkUpdate();
				break;
			case R.id.linear_personal_about_us:
				presenter.openPage(20008);
				break;
			case R.id.linear_to_myorder:
				presenter.openOrderPage(30002);
				break;
			case R.id.linear_to_mycar:
				presenter.openOrderPage(30001);
				break;
			case R.id.linear_to_logistics:
				presenter.openOrderPage(30003);
				break;
			case R.id.linear_to_after_sale:
				presenter.openOrderPage(30004);
				break;
			default:
				break;
		}
	}
}
