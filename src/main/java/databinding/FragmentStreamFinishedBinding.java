/*
 * Binds the stream-finished layout, giving typed access to its two id-bearing text views. The
 * layout has no includes and no variables. Construction maps the root and both views, records the
 * binding on the root and marks it dirty, and each binding pass only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for fragment_stream_finished: fragmentStreamFinishedTvBack, fragmentStreamFinishedTvTitle.
 */
public class FragmentStreamFinishedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back text goes to slot 1 and the title to slot 2. The constructor's casts read the
        // same indices, so changing a number here means changing it there too, along with the size
        // 3 passed to mapBindings.
        sViewsWithIds.put(R.id.fragmentStreamFinishedTvBack, 1);
        sViewsWithIds.put(R.id.fragmentStreamFinishedTvTitle, 2);
    }

    @NonNull
    public final TextView fragmentStreamFinishedTvBack;

    @NonNull
    public final TextView fragmentStreamFinishedTvTitle;

    private long mDirtyFlags = -1L;

    public FragmentStreamFinishedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentStreamFinishedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fragmentStreamFinishedTvBack = (TextView) bindings[1];
        this.fragmentStreamFinishedTvTitle = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind, so the first pass runs once it is scheduled and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Any nonzero value counts as pending; only executeBindings brings it back to zero.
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
        // There is nothing to apply to views, so resetting the flags is the entire pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentStreamFinishedBinding bind(@NonNull View view) {
        // The view must be the root of fragment_stream_finished, and it is bound with the default
        // component.
        return (FragmentStreamFinishedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stream_finished);
    }
}
