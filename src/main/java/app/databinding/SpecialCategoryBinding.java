/*
 * Binds special_category, exposing a RecyclerView, a ProgressBar and a title for callers and
 * showing the itemCount variable as text in a view without an id. setItemCount, or setVariable
 * with BR.itemCount, stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then takes a snapshot of the flags, clears them under the lock and writes the count's string
 * form.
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
 * Binding for special_category: recyclerView, progressBar, title; variables itemCount.
 */
public class SpecialCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    // views
    @NonNull
    private final TextView mboundView4;

    @Nullable
    protected Object mItemCount;

    private long mDirtyFlags = -1L;

    public SpecialCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three views with ids, and mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpecialCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.title = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getItemCount() {
        return mItemCount;
    }

    public void setItemCount(@Nullable Object itemCount) {
        this.mItemCount = itemCount;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 invalidate bit alongside the new 0x1; for example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemCount == variableId) {
            setItemCount(variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemCount = (Integer) mItemCount;
        String stringValueOfItemCount = null;
        // Example: an itemCount of 7 gives "7", while a null itemCount gives null text instead of
        // the string "null" that String.valueOf alone would return.
        if ((dirtyFlags & 0x3L) != 0) {
                // read String.valueOf(itemCount)
                stringValueOfItemCount = itemCount == null ? null : String.valueOf(itemCount);
        }
        // Skipped when neither bit is set, so the text keeps its last value.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfItemCount);
        }
    }

}
