/*
 * Category goods screen with one CategoryFragment per name in nine_nine_tab_name, each page titled
 * by that name. The empty, loading and error views exist once in the activity and are kept in
 * static fields, so every page's presenter reaches the same views through the static getters. The
 * fields are set in onCreate before the pages are created. They are null before that, and
 * afterwards they point to the views of the most recent instance.
 */
package com.sydavik.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;
import com.sydavik.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.sydavik.shoppingguide.ui.fragment.CategoryFragment;
import com.sydavik.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分类商品：每个九块九分类一个页面；空视图、加载中、出错视图各页共用
 */
public class NineNieActivity extends FragmentActivity {
    /**
     * CategoryPresenter redraws these views from its own result whenever loadPage is called for
     * its page, so they show that page's state.
     */
    private static RelativeLayout emptyLayout;
    private static LinearLayout loadingLayout;
    private static TextView errorTitle;
    private static TextView errorMessage;
    private static LinearLayout errorContainer;

    public static RelativeLayout getEmptyLayout() {
        return emptyLayout;
    }

    public static LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    public static TextView getErrorTitle() {
        return errorTitle;
    }

    public static TextView getErrorMessage() {
        return errorMessage;
    }

    public static LinearLayout getErrorContainer() {
        return errorContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_nie);
        emptyLayout = (RelativeLayout) findViewById(R.id.relative_empty_base);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_loading);
        errorTitle = (TextView) findViewById(R.id.tv_error_title);
        errorMessage = (TextView) findViewById(R.id.tv_error_message);
        errorContainer = (LinearLayout) findViewById(R.id.linear_error_container);
        // The names serve both as tab titles and as fragment arguments, so tabs and pages stay in
        // the same order.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.nine_nine_tab_name));
        List<CategoryFragment> fragments = new ArrayList<>();
        for (String name : names) {
            fragments.add(CategoryFragment.newInstance(name));
        }
        BaseChildFragmentAdapter.showPages((ViewPager) findViewById(R.id.viewpager),
                (CustomTabLayout) findViewById(R.id.custom_smart_text_tab), getSupportFragmentManager(), this, names,
                fragments);
    }
}
