/*
 * Binds eight views looked up by id: a CalendarView, a ProgressBar, a CalendarFooterView, two
 * TextViews, two ImageViews and a plain View. There are no variables or expressions. mapBindings
 * fills a nine-slot array whose slot 0 is the root, and the private constructor casts slots 1 to 8
 * into the public fields and then calls invalidateAll. executeBindings only clears the dirty
 * flags, since nothing is bound to these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.kizitonwose.calendarview.CalendarView;
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.footer.CalendarFooterView;
import res.R;

/**
 * Binding for calendar_view: profileCalendar, pbCalendarLoading, tvMonth, calendarFooter, monthBar, calendarHeader, ivPrevious, ivNext.
 */
public class CalendarViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the indexes read in the private constructor. The casts there throw
        // ClassCastException if a layout view's class differs from the field type, for example if
        // profileCalendar were not a CalendarView.
        sViewsWithIds.put(R.id.profileCalendar, 1);
        sViewsWithIds.put(R.id.pbCalendarLoading, 2);
        sViewsWithIds.put(R.id.tvMonth, 3);
        sViewsWithIds.put(R.id.calendarFooter, 4);
        sViewsWithIds.put(R.id.monthBar, 5);
        sViewsWithIds.put(R.id.calendarHeader, 6);
        sViewsWithIds.put(R.id.ivPrevious, 7);
        sViewsWithIds.put(R.id.ivNext, 8);
    }

    @NonNull
    public final CalendarView profileCalendar;

    @NonNull
    public final ProgressBar pbCalendarLoading;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final CalendarFooterView calendarFooter;

    @NonNull
    public final View monthBar;

    @NonNull
    public final TextView calendarHeader;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final ImageView ivNext;

    private long mDirtyFlags = -1L;

    public CalendarViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CalendarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.profileCalendar = (CalendarView) bindings[1];
        this.pbCalendarLoading = (ProgressBar) bindings[2];
        this.tvMonth = (TextView) bindings[3];
        this.calendarFooter = (CalendarFooterView) bindings[4];
        this.monthBar = (View) bindings[5];
        this.calendarHeader = (TextView) bindings[6];
        this.ivPrevious = (ImageView) bindings[7];
        this.ivNext = (ImageView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is refused with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, since invalidateAll
            // leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all that binding means here; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
