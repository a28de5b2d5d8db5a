/*
 * Exposes the personal page's host activity and the widgets that show the cache size, the version
 * name and a top logo, plus the layout around the version text.
 */
package com.sydavik.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心视图
 */
public interface PersonalView {
    Activity getHostActivity();

    TextView getCacheSizeView();

    TextView getVersionNameView();

    LinearLayout getVersionLayout();

    ImageView getTopLogoView();
}
