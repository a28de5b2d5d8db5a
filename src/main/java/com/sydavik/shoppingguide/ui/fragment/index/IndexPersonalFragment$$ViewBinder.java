/*
 * Implements ButterKnife's ViewBinder for IndexPersonalFragment, filling its fifteen @Bind fields
 * from the views in source and later clearing them. bind runs each time ButterKnife.bind is called
 * on the fragment: once in BaseFragment.onCreateView and once more in the subclass's onCreateView.
 * Each pass looks up every id again and reassigns the same fields. BaseFragment binds before it
 * calls setupViews, so every field used there is already set.
 */
package com.sydavik.shoppingguide.ui.fragment.index;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app467679.R;

/**
 * 首页个人中心Fragment$$ViewBinder
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Each lookup follows the same pattern. findRequiredView locates the id inside source and
		// reports the quoted field name if it is missing, then castView converts the result to the
		// field's declared type, LinearLayout for this row.
		target.linearToMyorder = finder.castView(
				finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'"),
				R.id.linear_to_myorder, "field 'linearToMyorder'");
		target.linearToMycar = finder.castView(
				finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'"), R.id.linear_to_mycar,
				"field 'linearToMycar'");
		target.linearToLogistics = finder.castView(
				finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'"),
				R.id.linear_to_logistics, "field 'linearToLogistics'");
		target.linearToAfterSale = finder.castView(
				finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'"),
				R.id.linear_to_after_sale, "field 'linearToAfterSale'");
		// Like the four order rows above, these rows up to linearPersonalUpdate get the fragment
		// as their click listener in setupViews.
		target.linearPersonalFoot = finder.castView(
				finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"),
				R.id.linear_personal_foot, "field 'linearPersonalFoot'");
		target.linearPersonalSuggestion = finder.castView(
				finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"),
				R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
		target.linearPersonalService = finder.castView(
				finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"),
				R.id.linear_personal_service, "field 'linearPersonalService'");
		target.linearPersonalAboutUs = finder.castView(
				finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"),
				R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
		target.linearPersonalClearCache = finder.castView(
				finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"),
				R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
		target.linearPersonalShare = finder.castView(
				finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"),
				R.id.linear_personal_share, "field 'linearPersonalShare'");
		target.linearPersonalUpdate = finder.castView(
				finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'"),
				R.id.linear_personal_update, "field 'linearPersonalUpdate'");
		// The next four views get no click listener. The fragment exposes them through
		// getTopLogoView, getCacheSizeView, getVersionNameView and getVersionLayout.
		target.imagePersonalTopLogo = finder.castView(
				finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"),
				R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
		target.tvPersonalCacheSize = finder.castView(
				finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'"),
				R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
		target.tvPersonalVersionName = finder.castView(
				finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'"),
				R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
		target.linearVersionName = finder.castView(
				finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'"),
				R.id.linear_version_name, "field 'linearVersionName'");
	}

	@Override
	public void unbind(T target) {
		// This runs from ButterKnife.unbind in the fragment's onDestroyView(). Afterwards every field
		// here is null, so the fragment's getters return null until the next bind.
		target.linearToMyorder = null;
		target.linearToMycar = null;
		target.linearToLogistics = null;
		target.linearToAfterSale = null;
		target.linearPersonalFoot = null;
		target.linearPersonalSuggestion = null;
		target.linearPersonalService = null;
		target.linearPersonalAboutUs = null;
		target.linearPersonalClearCache = null;
		target.linearPersonalShare = null;
		target.linearPersonalUpdate = null;
		target.imagePersonalTopLogo = null;
		target.tvPersonalCacheSize = null;
		target.tvPersonalVersionName = null;
		target.linearVersionName = null;
	}

}
