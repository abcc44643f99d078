/*
 * Abstract data binding for a calendar day item: it holds the text and background views handed in
 * by a subclass, plus the bound CalendarEvent. Subclasses store the event through setViewState;
 * getViewState returns it, and it is null before the first set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.calendar.CalendarEvent;

/**
 * Base of ListItemBinding: the views of item_calendar_day_off_empty and its variables.
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {

    @NonNull
    public final TextView calendarTpType;

    @NonNull
    public final View bgView;

    @Nullable
    protected CalendarEvent mViewState;

    protected ViewBindingBase2(Object bindingComponent, View root, int localFieldCount,
            TextView calendarTpType,
            View bgView) {
        super(bindingComponent, root, localFieldCount);
        this.calendarTpType = calendarTpType;
        this.bgView = bgView;
    }

    public abstract void setViewState(@Nullable CalendarEvent viewState);

    @Nullable
    public CalendarEvent getViewState() {
        return mViewState;
    }

    /**
     * Returning false reports every observed-field change as unhandled, so none of them schedules
     * a rebind of these views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
