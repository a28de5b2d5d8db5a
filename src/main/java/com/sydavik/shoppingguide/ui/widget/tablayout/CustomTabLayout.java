/*
 * Builds one text tab per TabEntity and keeps the highlight in step with a ViewPager in both
 * directions. Tapping a tab asks the pager to change page, and the pager's page-selected callback
 * moves the highlight. newTab and selectTab are static so other rows, such as the sort bar, can
 * build and highlight their own TextView children the same way.
 */
package com.sydavik.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;

import java.util.List;

/**
 * Tab 栏：每个 TabEntity 一个 Tab，点击切换 ViewPager 页面，选中的 Tab 高亮
 */
public class CustomTabLayout extends LinearLayout {
    /**
     * A single listener instance per layout, so setViewPager can remove it before adding it and a
     * pager never holds two copies from this layout.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(CustomTabLayout.this, position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager, List<TabEntity> tabItems) {
        // Clears earlier tabs, so calling setViewPager again, for example when the hosting view is
        // rebuilt, replaces the row instead of appending to it.
        removeAllViews();
        for (int i = 0; i < tabItems.size(); i++) {
            final int position = i;
            TextView tabView = newTab(getContext(), tabItems.get(i).getTitle());
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click does not highlight directly; the highlight follows when the pager
                    // reports the selected page through pageListener.
                    viewPager.setCurrentItem(position);
                }
            });
            // Wrap-content width with weight 1 gives each tab its text width plus an equal share
            // of the leftover space.
            addView(tabView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // Syncs the highlight with whatever page the pager is already on, since no page-selected
        // callback fires for it.
        selectTab(this, viewPager.getCurrentItem());
    }

    /** 创建一个 Tab 文字控件 */
    public static TextView newTab(Context context, String title) {
        TextView tabView = new TextView(context);
        tabView.setText(title);
        tabView.setGravity(Gravity.CENTER);
        // The same dimension pads all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.tab_padding);
        tabView.setPadding(padding, padding, padding, padding);
        return tabView;
    }

    /** 高亮 tabs 中第 position 个 Tab */
    public static void selectTab(ViewGroup tabs, int position) {
        // Every child must be a TextView or the cast fails. A position outside the child range
        // leaves all tabs unselected in the normal color; for example, position 3 in a row of two
        // highlights none.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tabView = (TextView) tabs.getChildAt(i);
            tabView.setSelected(i == position);
            tabView.setTextColor(tabs.getResources().getColor(i == position ? R.color.tab_selected : R.color.tab_normal));
        }
    }
}
