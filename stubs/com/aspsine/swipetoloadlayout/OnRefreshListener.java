package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the pull-to-refresh library's listener: called when the user pulls the list down.
 */
public interface OnRefreshListener {
    void onRefresh();
}
