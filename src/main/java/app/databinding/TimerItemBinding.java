/*
 * Binds timer_item and exposes tvText, tvDays, tvHours and tvMinutes for callers to fill
 * themselves. The binding declares no variables and binds no expressions, so its flag only records
 * whether a pass is pending. Construction maps five slots, casts each view by slot, then calls
 * invalidateAll to request the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for timer_item: tvText, tvDays, tvHours, tvMinutes.
 */
public class TimerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts: tvText 1, tvDays 2, tvHours 3, tvMinutes
        // 4; slot 0 is the root.
        sViewsWithIds.put(R.id.tvText, 1);
        sViewsWithIds.put(R.id.tvDays, 2);
        sViewsWithIds.put(R.id.tvHours, 3);
        sViewsWithIds.put(R.id.tvMinutes, 4);
    }

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvHours;

    @NonNull
    public final TextView tvMinutes;

    /**
     * Holds -1 until invalidateAll sets 0x2; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public TimerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvText = (TextView) bindings[1];
        this.tvDays = (TextView) bindings[2];
        this.tvHours = (TextView) bindings[3];
        this.tvMinutes = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id returns false and callers treat it as unhandled.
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
        synchronized (this) {
            // Nothing is bound, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return ViewDataBinding.<TimerItemBinding>inflateInternal(inflater, R.layout.timer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
