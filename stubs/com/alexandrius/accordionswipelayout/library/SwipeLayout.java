// Stand-in for com.alexandrius:accordion-swipe-layout's SwipeLayout (not served here): a row whose
// swipe items report their index to an OnSwipeItemClickListener. The first child is the row; every
// further child is a right-side swipe item, hidden until the row is swiped to the left.
package com.alexandrius.accordionswipelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SwipeLayout extends LinearLayout {
    public interface OnSwipeItemClickListener {
        void onSwipeItemClick(boolean left, int index);
    }

    private OnSwipeItemClickListener onSwipeItemClickListener;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.onSwipeItemClickListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 1; i < getChildCount(); i++) {
            final int index = i - 1;
            View item = getChildAt(i);
            item.setVisibility(GONE);
            item.setOnClickListener(v -> {
                if (onSwipeItemClickListener != null) {
                    onSwipeItemClickListener.onSwipeItemClick(false, index);
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) > slop) {
                for (int i = 1; i < getChildCount(); i++) {
                    getChildAt(i).setVisibility(dx < 0 ? VISIBLE : GONE);
                }
            }
        }
        return false;
    }
}
