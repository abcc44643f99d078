/*
 * Wraps a single TickerView that is also the root and binds no data; its binding tag places it in
 * slot 0. After clearing that tag and tagging the root, the constructor calls invalidateAll. The
 * queued executeBindings then only resets mDirtyFlags to zero, since no expressions exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public class TickerBinding2 extends TickerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null means no views are looked up by id; the tag alone fills the one slot.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private long mDirtyFlags = -1;

    public TickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private TickerBinding2(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (TickerView) bindings[0]);
        this.tickerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and has no effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // flag mapping
    // flag 0 (0x1L): null
}
