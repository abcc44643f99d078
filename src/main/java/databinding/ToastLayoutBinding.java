/*
 * Gives typed access to four views of the toast layout, two text views and two frame layouts, and
 * has no variables. mapBindings fills a five-slot array from the root, with slots 1 to 4 taken
 * from the id table. The constructor casts them into the final fields, attaches the binding to the
 * root, and schedules an empty binding pass that only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for toast_layout: message, container, toastText, toastContainer.
 */
public class ToastLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index order must match the casts in the constructor; for instance, toastContainer at
        // 4 is read back as a FrameLayout.
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.toastText, 3);
        sViewsWithIds.put(R.id.toastContainer, 4);
    }

    @NonNull
    public final TextView message;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView toastText;

    @NonNull
    public final FrameLayout toastContainer;

    private long mDirtyFlags = -1L;

    public ToastLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToastLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.message = (TextView) bindings[1];
        // Throws ClassCastException during construction if the view found for this id is not a
        // FrameLayout.
        this.container = (FrameLayout) bindings[2];
        this.toastText = (TextView) bindings[3];
        this.toastContainer = (FrameLayout) bindings[4];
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
            mDirtyFlags = 0x2L;
        }
        // The pass is scheduled rather than run at once; executePendingBindings can force it to
        // run now.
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
