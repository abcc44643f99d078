package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.calendar.CalendarEvent;
import res.R;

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ViewBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewBindingBase2>inflateInternal(inflater, R.layout.item_calendar_day_off_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewBindingBase2>inflateInternal(inflater, R.layout.item_calendar_day_off_empty, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBindingBase2 bind(@NonNull View view) {
        return (ViewBindingBase2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calendar_day_off_empty);
    }
}
