/*
 * Binds a list screen with a progress bar, a title and a RecyclerView, driven by a single Integer
 * count. setCount stores the value, sets bit 0x1 and requests a rebind, and setVariable forwards
 * the count id to it. executeBindings then sets the list's visibility from whether the count is
 * above one. The title and progress bar are mapped, but nothing in this binding writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.ViewIds;
import app.ui2.ViewBindingsKt;

public class ProgressListBinding extends ProgressListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The title and list are found by id at slots 2 and 3. Slot 1, the progress bar, and slot 0,
     * the root, are bound views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.progressListTitle, 2);
        viewIdMap.put(ViewIds.progressListItems, 3);
    }

    private final ConstraintLayout rootLayout;

    // 0x1 count, 0x2 full rebind
    private long mDirtyFlags = -1l;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a setCount during the pass triggers
        // another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Integer count = this.count;
        long countDirtyFlags = dirtyFlags & 0x3L;
        boolean countIntB1 = false;

        // safeUnbox turns a null count into 0, so the list is hidden. For example, a count of 1
        // gives false and a count of 2 gives true.
        if (countDirtyFlags != 0 && ViewDataBinding.safeUnbox(count) > 1) {
            countIntB1 = true;
        }
        // Runs only when mask 0x3 (count or full rebind) is set; otherwise the list's visibility
        // is left unchanged.
        if (countDirtyFlags != 0) {
            ViewBindingsKt.setVisible(this.itemsList, countIntB1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit inside the 0x3 mask.
            this.mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BindingVariableIds.count == variableId) {
            // A value that is not an Integer throws ClassCastException here; an unknown id returns
            // false.
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object self[]) {
        // Passes slot 1 (ProgressBar), slot 3 (RecyclerView) and slot 2 (TextView) in the base
        // class constructor's order.
        super(bindingComponent, root, 0
                , (ProgressBar) self[1]
                , (RecyclerView) self[3]
                , (TextView) self[2]
        );
        this.rootLayout = (ConstraintLayout) self[0];
        this.rootLayout.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x1 is the count bit read through mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.count);
        super.requestRebind();
    }
}
