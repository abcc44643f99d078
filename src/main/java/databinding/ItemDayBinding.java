/*
 * Data binding for a checkable day cell: the single variable dayChecked drives the checked state
 * of the root CheckableFrameLayout, while label is only exposed as a field. setDayChecked, or
 * setVariable with the dayChecked id, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then pushes the value into
 * cflRoot.setChecked.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout;
import res.BR;
import res.R;

/**
 * Binding for item_day: label, cflRoot (the checkable root); variables dayChecked.
 */
public class ItemDayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.cflRoot, 2);
    }

    @NonNull
    public final TextView label;

    @NonNull
    public final CheckableFrameLayout cflRoot;

    @Nullable
    protected Object mDayChecked;

    private long mDirtyFlags = -1L;

    public ItemDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[1];
        // The root view itself is the checkable layout, so it is taken from index 0 of the
        // bindings array.
        this.cflRoot = (CheckableFrameLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getDayChecked() {
        return mDayChecked;
    }

    public void setDayChecked(@Nullable Object dayChecked) {
        this.mDayChecked = dayChecked;
        synchronized (this) {
            // OR rather than assign, so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dayChecked);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dayChecked == variableId) {
            setDayChecked(variable);
        } else {
            // Any other variable id is refused with false and leaves the state untouched.
            return false;
        }
        return true;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object dayChecked = mDayChecked;
        // Mask 0x3 fires for a new dayChecked (0x1) or for invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // Only a Boolean true checks the cell. null, Boolean.FALSE or an object of another
            // type all give setChecked(false); for example, a String "true" leaves the cell
            // unchecked.
            cflRoot.setChecked(Boolean.TRUE.equals(dayChecked));
        }
    }

}
