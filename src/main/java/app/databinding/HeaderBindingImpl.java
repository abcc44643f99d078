/*
 * Concrete binding for a header layout with a LinearLayout root and one text view. mapBindings
 * fills a two-slot array, and the private constructor passes both slots to the superclass. Slot 0
 * holds the root and slot 1 holds the view whose id is in viewIdToIndex. A dirty flag, read and
 * written under the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class HeaderBindingImpl extends HeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(ViewIds.header_text, 1);
    }

    private long dirtyFlags = -1;

    public HeaderBindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }
    private HeaderBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.LinearLayout) bindings[0],
                (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        // Clears the plain tag on the root view; setRootTag then attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value and reports true.
        return true;
    }
}
