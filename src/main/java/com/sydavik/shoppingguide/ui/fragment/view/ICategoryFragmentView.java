/*
 * Extends the shared list widgets for a category page identified by a string tag. It adds an empty
 * layout for a tag with no goods, and an error container with a title and message text for failed
 * loads.
 */
package com.sydavik.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 分类商品列表视图
 */
public interface ICategoryFragmentView extends BaseGoodsListView {
    Activity getActivityContext();

    String getCategoryTag();

    /**
     * Narrows the inherited type, so implementations must lay the list out with a grid manager.
     */
    @Override
    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    TextView getErrorTitle();

    TextView getErrorMessage();

    LinearLayout getErrorContainer();
}
