/*
 * Binds a layout whose root LinearLayout holds a single button. The public constructor maps the
 * tree into two slots, the root at 0 and the button at 1, passes the button to the superclass and
 * keeps the root. invalidateAll then marks the binding dirty and requests a rebind, which
 * executeBindings answers by only clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.diet.graphql.ViewIds;

public class SingleButtonBinding extends AbstractSingleButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button's id maps to slot 1. The 2 passed to mapBindings covers that slot plus the
        // root at slot 0.
        sViewsWithIds.put(ViewIds.singleButton, 1);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object o) {
        // Any id is reported as set even though nothing is stored, so a caller checking the return
        // value never learns of an unknown variable.
        return true;
    }
}
