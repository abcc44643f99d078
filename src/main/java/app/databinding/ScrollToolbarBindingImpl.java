/*
 * Connects a LinearLayout-rooted layout that includes layout_toolbar to ScrollToolbarBinding and
 * keeps the included toolbar binding in step with this one. The tree maps into three slots: the
 * root at 0, the toolbar binding at 1 and the scroll view at 2. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each forward to the toolbar, so rebinding this binding
 * also rebinds the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;
import app.diet.graphql.ViewIds;

public class ScrollToolbarBindingImpl extends ScrollToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include tagged layout_toolbar inside the slot 0 root is bound as
        // LayoutIds.layout_toolbar, and its binding is stored at slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_view, 2);

    }

    private long mDirtyFlags = -1L;

    private final LinearLayout mContainer;

    public ScrollToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData used by the included toolbar follows the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, because this binding has no values
        // of its own to set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as pending here, so callers waiting for idle bindings
        // also wait on the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is assigned, but only zero versus nonzero is ever checked.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private ScrollToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        // Registers toolbar as a child binding so the base class ties its rebinds and lifecycle to
        // this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

}
