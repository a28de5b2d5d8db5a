/*
 * Builds a row of three equal-width sort tabs whose labels come from a string array resource and
 * whose sort keys come from ORDERS, matched by index. A click highlights the tapped tab through
 * CustomTabLayout.selectTab and then reports that tab's key to the one registered listener. The
 * first tab, whose key is the empty string, starts highlighted.
 */
package com.sydavik.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 商品排序栏：默认、销量、价格；选中项高亮并通知监听
 */
public class GoodsListOrderByView extends LinearLayout {
    /** 排序参数，与排序名称一一对应 */
    private static final String[] ORDERS = {"", "sales", "price"};

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The resource array must hold at least as many names as ORDERS has entries, or names[i]
        // throws; extra names are ignored.
        String[] names = getResources().getStringArray(R.array.order_by_name);
        for (int i = 0; i < ORDERS.length; i++) {
            final int index = i;
            TextView orderView = CustomTabLayout.newTab(context, names[i]);
            orderView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlighting happens even with no listener set, and clicking the tab that is
                    // already selected reports its key again.
                    CustomTabLayout.selectTab(GoodsListOrderByView.this, index);
                    if (listener != null) {
                        listener.onOrderChange(ORDERS[index]);
                    }
                }
            });
            // Zero width with weight 1 splits the row's width equally among the three tabs.
            addView(orderView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Only highlights: no listener can be registered yet inside the constructor, so nothing is
        // reported for the initial order.
        CustomTabLayout.selectTab(this, 0);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

}
