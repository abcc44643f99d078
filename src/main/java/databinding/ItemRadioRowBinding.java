/*
 * Binds a layout with no variables whose two id'd children, a TextView label and a SwitchCompat
 * cflRoot, are exposed as final fields. Construction maps three views, assigns the children, tags
 * the root and marks the binding dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for item_radio_row: label, cflRoot.
 */
public class ItemRadioRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array: label to 1, cflRoot to 2, with slot 0
        // left for the root.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.cflRoot, 2);
    }

    @NonNull
    public final TextView label;

    @NonNull
    public final SwitchCompat cflRoot;

    private long mDirtyFlags = -1L;

    public ItemRadioRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the array for the root plus the two id'd views, matching the
        // indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRadioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts by slot, so the view with R.id.label must be a TextView and cflRoot a SwitchCompat
        // or the cast fails.
        this.label = (TextView) bindings[1];
        this.cflRoot = (SwitchCompat) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }

}
