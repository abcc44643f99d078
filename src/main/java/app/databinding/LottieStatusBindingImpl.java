/*
 * Connects the lottie_status view tree to LottieStatusBinding without running any binding
 * expressions. The public constructor maps the tree into three slots, and the private one casts
 * the slots into the base fields, tags the root and invalidates. executeBindings only clears the
 * dirty flags, so after each scheduled rebind hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class LottieStatusBindingImpl extends LottieStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is left for the root; these ids fill slots 1 and 2.
        sViewsWithIds.put(ViewIds.animation, 1);
        sViewsWithIds.put(ViewIds.barrier, 2);
    }

    /**
     * All bits are set until the first invalidateAll assigns 1; executeBindings resets the flags
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public LottieStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    private LottieStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, so container is the root view itself; its tag is
        // cleared next, and setRootTag stores this binding on it.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
