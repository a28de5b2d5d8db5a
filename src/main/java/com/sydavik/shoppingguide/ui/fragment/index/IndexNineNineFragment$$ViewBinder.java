/*
 * Implements ButterKnife's ViewBinder for IndexNineNineFragment. bind looks up the four layout
 * views by id in source and assigns them to the fragment's package-private fields. unbind sets the
 * same four fields back to null.
 */
package com.sydavik.shoppingguide.ui.fragment.index;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app467679.R;

/**
 * TAB九点九Fragment$$ViewBinder
 */
public class IndexNineNineFragment$$ViewBinder<T extends IndexNineNineFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails with an error naming the quoted field when the id is absent.
		// castView then checks the view against the field's type, here FrameLayout.
		target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab,
				"field 'tab'");
		target.viewCutLine = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
		target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"),
				R.id.linear_tab, "field 'linearTab'");
		target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"),
				R.id.viewpager, "field 'viewpager'");
	}

	@Override
	public void unbind(T target) {
		// After this, the fragment's bound fields are null until bind runs again on a new view.
		target.tab = null;
		target.viewCutLine = null;
		target.linearTab = null;
		target.viewpager = null;
	}

}
