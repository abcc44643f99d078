/*
 * Holds only a root ConstraintLayout and binds nothing. The constructor maps one slot, keeps the
 * root in its own field and requests a rebind, and the execute pass just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleRootBinding extends SingleRootBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the root is the only mapped view and it is not looked up by id.
     */
    private static final SparseIntArray viewIdMap = null;
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set and becomes 0x1 once the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1l;

    public SingleRootBinding(DataBindingComponent bindingComponent, View root) {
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
        // This layout declares no variables, so every id is reported as set and the value is
        // dropped.
        return true;
    }

    private SingleRootBinding(DataBindingComponent bindingComponent, View root, Object self[]) {
        // The base class receives no views; the root is kept in this class's own field instead.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) self[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the single pass that resets the flags to zero.
        invalidateAll();
    }
}
