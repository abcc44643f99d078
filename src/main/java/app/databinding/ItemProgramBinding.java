/*
 * Binds item_program, whose one named view is the rvDays list, and declares no variables. The
 * constructor maps the root and that list, clears the root's plain tag, ties the binding to the
 * root and invalidates. executeBindings only resets the dirty flags, so nothing here sets the
 * list's adapter or contents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import res.R;

/**
 * Binding for item_program: rvDays.
 */
public class ItemProgramBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvDays, 1);
    }

    @NonNull
    public final RecyclerView rvDays;

    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemProgramBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and rvDays at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvDays = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is known, so every id returns false.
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

    @NonNull
    public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent according to attachToRoot and returns the binding that
        // wraps it, built with the default component.
        return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
