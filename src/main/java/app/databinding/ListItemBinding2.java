/*
 * Wraps a layout whose root is a single RecyclerView and which has no binding variables. The
 * constructor maps one slot, hands it to the base class and requests a rebind, and executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemBinding2 extends ListItemBinding2Base  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is looked up by id, so the map is null and the RecyclerView root alone fills slot 0.
     */
    private static final SparseIntArray viewIdMap = null;

    private long mDirtyFlags = -1l;

    public ListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot holds the root RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so the value is ignored and true is returned for any id.
        return true;
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object self[]) {
        super(bindingComponent, root, 0
                , (RecyclerView) self[0]
        );
        // Clears the mapping tag on the root now that it is held in a field.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass that just clears it.
        invalidateAll();
    }
}
