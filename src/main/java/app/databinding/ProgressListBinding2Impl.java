/*
 * Implements ProgressListBinding2 for the progress_list layout. A progress bar, a list and the
 * emptyText view, all found by id, go to the parent, and a fourth TextView with no id shows the
 * count. setCount stores an Integer, sets dirty bit 0x1 and requests a rebind. executeBindings
 * turns the count into a string and writes it, and invalidateAll sets bit 0x2 to force the same
 * write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import res.BR;
import res.R;

/**
 * Binding of progress_list for ProgressListBinding2, whose views it finds by id.
 */
public class ProgressListBinding2Impl extends ProgressListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the constructor's casts. Slot 4 holds the count text view, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
    }

    // views
    @NonNull
    private final TextView mboundView4;

    /**
     * Null until setCount is called; a null count is written as null, which clears the text view.
     */
    @Nullable
    private Integer mCount;

    private long mDirtyFlags = -1L;

    public ProgressListBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overrides the parent's setter, so callers holding a ProgressListBinding2 reach this storage
     * and this flag update.
     */
    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.count == variableId) {
            // The cast happens here, so a value that is not an Integer fails at setVariable with
            // ClassCastException rather than during the rebind.
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock means a setCount arriving mid-pass leaves a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = mCount;
        String stringValueOfCount = null;
        // Example: setCount(0) leaves the flags at 0x1, the mask 0x3 keeps that bit, and the view
        // shows "0". Zero is written like any other number, not treated as empty.
        if ((dirtyFlags & 0x3L) != 0) {
                // read String.valueOf(count)
                stringValueOfCount = count == null ? null : String.valueOf(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfCount);
        }
    }
}
