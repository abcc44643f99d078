/*
 * Binds the item layout's container and title views and an untyped item variable. Setting item,
 * through setItem or through setVariable with the item id, stores it, flags it dirty and schedules
 * a rebind. On each executeBindings the title text is set from the item's name resource, but only
 * when the item is a MenuItem2; a null item or any other type leaves the title unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.screen.model.MenuItem2;
import res.BR;
import res.R;

/**
 * Binding for item: itemContainer, itemTitle (the item's name); variables item.
 */
public class ItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemContainer, 1);
        sViewsWithIds.put(R.id.itemTitle, 2);
    }

    @NonNull
    public final FrameLayout itemContainer;

    @NonNull
    public final TextView itemTitle;

    @Nullable
    protected Object mItem;

    /**
     * All bits are set at first; 0x1 means the item changed and 0x2 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for itemContainer and 2 for itemTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (FrameLayout) bindings[1];
        this.itemTitle = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the item id and false for any other id.
        if (BR.item == variableId) {
            setItem(variable);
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
        // The flags are cleared without being read, so the title is rewritten on every pass
        // whichever bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (mItem instanceof MenuItem2) {
            itemTitle.setText(((MenuItem2) mItem).getNameRes());
        }
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root has no parent layout
        // params until it is added to a container.
        return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, null, false, DataBindingUtil.getDefaultComponent());
    }

}
