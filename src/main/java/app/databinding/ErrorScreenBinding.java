/*
 * Binds an error screen whose layout includes a nested network-error layout with its own binding.
 * The constructor maps four slots and registers the nested binding as a child of this one.
 * Invalidation, the pending check and the execute pass are all forwarded to that nested binding,
 * which keeps the two in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.graphql.LayoutIds;
import app.diet.graphql.ViewIds;

public class ErrorScreenBinding extends ErrorScreenBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewIdMap;
    static {
        // Declares that the root at index 0 includes layout_network_error, and that its binding
        // goes in slot 2 of the mapped array.
        includes.setIncludes(0, new String[]{"layout_network_error"}, new int[]{2}, new int[]{LayoutIds.layout_network_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.errorScreenTopView, 1);
        viewIdMap.put(ViewIds.errorScreenList, 3);
    }

    private long mDirtyFlags = -1l;

    public ErrorScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover index 0 for the root, 1 and 3 for the id-mapped views, and 2 for the
        // included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding keeps its own flags, so its pending work is run here as part of this
        // pass.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind of this screen. The nested binding is then invalidated
            // separately on the next line.
            this.mDirtyFlags = 0x2L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, even when this binding's own flags are
        // clear.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    private ErrorScreenBinding(DataBindingComponent bindingComponent, View root, Object self[]) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) self[0]
                , (LayoutErrorBinding) self[2]
                , (RecyclerView) self[3]
                , (View) self[1]
        );
        this.rootLayout.setTag(null);
        // Registers the included binding as a child of this one, which the forwarding in the other
        // methods relies on.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }
}
