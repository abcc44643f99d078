/*
 * Connects a layout whose root is a LinearLayout to RecyclerBinding2 by mapping it into two slots:
 * the root at 0, and the RecyclerView, found through ViewIds.r_container, at 1. The constructor
 * clears the root's tag, stores this binding on the root and invalidates. executeBindings only
 * clears the dirty flags, so no view values are ever set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class RecyclerBindingImpl extends RecyclerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.r_container, 1);
    }

    private final LinearLayout container;

    /**
     * -1L marks bindings as pending until invalidateAll assigns 1 and executeBindings resets the
     * flags to 0.
     */
    private long mDirtyFlags = -1L;

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots cover index 0 for the root and index 1 for the mapped RecyclerView.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
