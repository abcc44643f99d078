/*
 * Binds share_image and exposes its three views with ids, clRoot, ivIcon and ivCheck, for callers
 * to drive directly. No variables are declared, so no data is bound and executeBindings only
 * clears the dirty flag. The constructor maps the layout into four slots, casts each view from its
 * slot and requests an initial rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for share_image: clRoot, ivIcon, ivCheck.
 */
public class ShareImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor: clRoot 1,
        // ivIcon 2, ivCheck 3; slot 0 is the root.
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
    }

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivCheck;

    private long mDirtyFlags = -1L;

    public ShareImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[1];
        this.ivIcon = (ImageView) bindings[2];
        this.ivCheck = (ImageView) bindings[3];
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
            // 0x2 is the only flag bit; any nonzero value makes hasPendingBindings return true.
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
            // No expressions are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShareImageBinding>inflateInternal(inflater, R.layout.share_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
