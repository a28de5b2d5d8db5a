/*
 * Extends the shared list widgets for a flash-sale list, adding an empty layout and a top bar area
 * with a title and message text shown above the goods.
 */
package com.sydavik.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 限时抢购商品列表视图
 */
public interface IDdqGoodsListFragmentView extends BaseGoodsListView {
    Activity getActivityContext();

    /**
     * Identifies the list with an int, where the other list views use a string tag.
     */
    int getTypeTag();

    RelativeLayout getEmptyLayout();

    RelativeLayout getTopLayout();

    LinearLayout getTopContainer();

    TextView getTopTitle();

    TextView getTopMessage();

    LinearLayout getTopBarLayout();
}
