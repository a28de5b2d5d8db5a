/*
 * Holds the title that CustomTabLayout.setViewPager reads for each tab it builds.
 */
package com.sydavik.shoppingguide.ui.widget.tablayout;

/**
 * Tab 数据
 */
public class TabEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
