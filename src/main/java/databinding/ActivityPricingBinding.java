/*
 * Wraps an inflated pricing layout and exposes its fragment container as a typed field. The public
 * constructor gathers the root and the container into a two-slot array through mapBindings, and
 * the private constructor casts slot 1 before registering this binding on the root. The layout has
 * no variables, so the rebind cycle only sets and clears mDirtyFlags, and inflate gives a
 * ready-made instance from a LayoutInflater.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import res.R;

/**
 * Binding for activity_pricing: fragmentContainer.
 */
public class ActivityPricingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id fragment_container fills slot 1, and the root fills slot 0.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * -1L sets every bit, so a new binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPricingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 holds the root and the one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityPricingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the layout's view under fragment_container is not a
        // FragmentContainerView.
        this.fragmentContainer = (FragmentContainerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks the binding pending; requestRebind then leads to executeBindings,
            // which resets it.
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
            // Only the flags change, because no view values come from data.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent; the caller attaches getRoot().
        return ViewDataBinding.<ActivityPricingBinding>inflateInternal(inflater, R.layout.activity_pricing, null, false, DataBindingUtil.getDefaultComponent());
    }

}
