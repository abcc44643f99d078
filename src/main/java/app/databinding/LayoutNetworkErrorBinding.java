/*
 * Captures the three retry buttons of the network error layout by id and exposes them as fields,
 * building on the error layout base. Construction maps the views into a four-slot array, copies
 * slots 1 to 3, registers the binding on the root view and requests a first rebind. There are no
 * variables or observable fields, so setVariable rejects every id and a rebind only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for layout_network_error: retryButton, btnRetryConnection, btnRetry.
 */
public class LayoutNetworkErrorBinding extends LayoutErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retryButton, 1);
        sViewsWithIds.put(R.id.btnRetryConnection, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
    }

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final MaterialButton btnRetryConnection;

    @NonNull
    public final MaterialButton btnRetry;

    private long mDirtyFlags = -1L;

    public LayoutNetworkErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutNetworkErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.retryButton = (MaterialButton) bindings[1];
        this.btnRetryConnection = (MaterialButton) bindings[2];
        this.btnRetry = (MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that this layout has no variable with that id.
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

}
