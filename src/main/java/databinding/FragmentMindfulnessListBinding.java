/*
 * Wraps the inflated fragment_mindfulness_list view tree so callers get its RecyclerView as a
 * typed field instead of looking it up. The public constructor has mapBindings fill a two-slot
 * array with the root and the id'd view. The private constructor copies slot 1 into mRecyclerList,
 * tags the root with this binding and marks it dirty. With no variables, executeBindings only
 * clears the dirty flags.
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
import res.R;

/**
 * Binding for fragment_mindfulness_list: mRecyclerList.
 */
public class FragmentMindfulnessListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the array that mapBindings fills; slot 0 is always the root, which is why the
        // array size passed below is 2.
        sViewsWithIds.put(R.id.mRecyclerList, 1);
    }

    @NonNull
    public final RecyclerView mRecyclerList;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentMindfulnessListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRecyclerList = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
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

    /**
     * The cast assumes the view was inflated from fragment_mindfulness_list, since the layout id
     * passed here selects the binding class.
     */
    public static FragmentMindfulnessListBinding bind(@NonNull View view) {
        return (FragmentMindfulnessListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mindfulness_list);
    }
}
