/*
 * A ViewPager that ignores touch unless paging is enabled and whose page-change animation speed
 * can be scaled. At construction it uses reflection to put a PagerScroller, built with ViewPager's
 * own interpolator, in place of the pager's private scroller. setScrollDurationFactor then adjusts
 * that PagerScroller.
 */
package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import pager.PagerScroller;

public class NonSwipeableViewPager extends ViewPager {
    /**
     * Starts false, so swiping stays off until setPagingEnabled(true) is called.
     */
    private boolean pagingEnabled;
    private PagerScroller scroller = null;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // Swaps the pager's private scroller for one whose scroll duration can be scaled.
    private void initScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // The interpolator field is static, hence get(null).
            this.scroller = new PagerScroller(getContext(), (android.view.animation.Interpolator) interpolator.get(null));
            // If any reflection step fails, the exception is swallowed and the pager keeps its own
            // scroller.
            scroller.set(this, this.scroller);
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Not intercepting lets child views keep receiving touches while paging is off.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setScrollDurationFactor(scrollFactor);
    }
}
