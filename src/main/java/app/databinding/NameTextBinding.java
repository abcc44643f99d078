/*
 * Shows the name of an ExerciseSet in a single text view that is itself the root of the layout.
 * setItem stores the item and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * takes and clears the flags under the lock, then writes the item's name to the text view when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.diet.graphql.BindingVariableIds;
import app.training2.ExerciseSet;

public class NameTextBinding extends NameTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private long dirtyFlags = -1L;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // No view ids are mapped because the only view is the root, which fills the single slot.
        viewIdMap = null;
    }


    public NameTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    private NameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                 , (AppCompatTextView) bindings[0]
        );
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariableIds.item == variableId) {
            this.setItem((ExerciseSet) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            return false;
        }
        return true;
    }
    @Override
    public void setItem(ExerciseSet item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariableIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExerciseSet item = this.item;
        java.lang.String itemGetName = null;

        // Mask 0x3 covers both the item bit and the invalidate-all bit, so a full invalidation
        // also refreshes the text. For example, flags 0x1 after setItem give 0x1 & 0x3 = 1 and the
        // name is rewritten; a null item leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item == null ? null : item.getName()
            itemGetName = (item == null) ? null : item.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemGetName);
        }
    }
}
