/*
 * A FrameLayout that acts as a Checkable. When checked, it adds both the activated and checked
 * states to its drawable state, so state-list drawables and colours on it can show the selection.
 */
package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable {
    private static final int[] CHECKED_DRAWABLE_STATES = {
            android.R.attr.state_activated, android.R.attr.state_checked
    };

    private boolean checked;

    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because up to two states are merged below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_DRAWABLE_STATES);
        }

        return drawableState;
    }

    @Override
    public void setChecked(boolean newChecked) {
        // Unchanged values return early, so repeated calls cause no redraw.
        if (checked != newChecked) {
            checked = newChecked;
            invalidate();
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
