/*
 * A ViewPager whose height follows its first child: that child is measured with no height limit,
 * and its measured height becomes an exact height for the pager.
 */
package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MeasuredViewPager extends ViewPager {
    public MeasuredViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            View tab = getChildAt(0);
            if (tab != null) {
                tab.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(tab.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // Any failure keeps the incoming height spec, so the pager measures normally.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
