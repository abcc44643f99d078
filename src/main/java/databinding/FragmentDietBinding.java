/*
 * Exposes the action button and the RecyclerView list of the diet layout as typed fields, located
 * by mapBindings through the id-to-slot table and cast in the private constructor. No variables or
 * observed fields are bound, so the dirty-flag cycle only resets mDirtyFlags, and no adapter or
 * listener is attached here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_diet: actionButton, list.
 */
public class FragmentDietBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * actionButton goes to slot 1 and list to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView list;

    private long mDirtyFlags = -1L;

    public FragmentDietBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDietBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionButton = (MaterialButton) bindings[1];
        // A view at the list id that is not a RecyclerView throws ClassCastException here.
        this.list = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings stays true until executeBindings sets 0.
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

    public static FragmentDietBinding bind(@NonNull View view) {
        // Binds an existing view inflated from fragment_diet, using the default component.
        return (FragmentDietBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_diet);
    }
}
