/*
 * Gives each list item a bottom gap and, for the two-column types, splits the column gap between
 * neighbors by the parity of the adapter position. The space is given in dp and converted to
 * pixels on every call using the item's display density.
 */
package com.sydavik.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：10003 / 10006 为两列网格（列间与行间留白），10010 为单列列表（行间留白）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int type;
    private final int space; // 间距 dp

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, space 10 at density 2.0 gives 20 px, and at density 1.5 gives 15 px.
        int px = Math.round(space * view.getResources().getDisplayMetrics().density);
        outRect.bottom = px;
        if (type != 10010) {
            // 左列右侧、右列左侧各留一半，两列之间即为一个间距
            boolean leftColumn = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.left = leftColumn ? 0 : px / 2;
            outRect.right = leftColumn ? px / 2 : 0;
        }
    }
}
