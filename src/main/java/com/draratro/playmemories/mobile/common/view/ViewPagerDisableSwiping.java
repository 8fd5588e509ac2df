package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the user can't swipe: pages change only through setCurrentItem (for example from
 * the tabs set up with it). Touches go to the page's own views.
 */
public class ViewPagerDisableSwiping extends ViewPager {

    public ViewPagerDisableSwiping(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
