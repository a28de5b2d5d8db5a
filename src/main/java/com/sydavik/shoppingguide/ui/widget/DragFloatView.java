/*
 * Lets a floating control be dragged across the screen by moving its translation while a finger
 * slides. A touch that never moves beyond the system touch slop is treated as a click instead.
 * ACTION_DOWN records where the finger and the view start, ACTION_MOVE offsets the view by the
 * finger's travel from that start, and ACTION_UP clicks only when no drag happened.
 */
package com.sydavik.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的浮动控件：拖动时跟随手指移动，未拖动的点击仍作为点击
 */
public class DragFloatView extends FrameLayout {
    /**
     * Distance in pixels, scaled for the screen, that a finger must travel before a gesture counts
     * as a drag.
     */
    private final int touchSlop;
    /**
     * Finger position on screen and the view's translation, both captured on ACTION_DOWN; every
     * move is applied as a delta from these.
     */
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates keep the delta true while the view itself moves under the finger.
        // On ACTION_DOWN these two values come from the previous gesture and are ignored.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has been farther than the slop from its start, the flag stays
                // set until the next ACTION_DOWN, even if the finger comes back. With a slop of 8
                // px, a move of (3, 4) is 5 px and changes nothing; a move of (6, 8) is 10 px, so
                // the view jumps to its start translation plus (6, 8).
                dragging |= Math.hypot(dx, dy) > touchSlop;
                if (dragging) {
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
        }
        // Every event is consumed, including ACTION_DOWN, which is what makes the view receive the
        // rest of the gesture. ACTION_CANCEL falls through the switch without a click.
        return true;
    }
}
