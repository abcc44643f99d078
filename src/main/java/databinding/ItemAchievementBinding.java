/*
 * Binds item_achievement, showing the name of an AchievementModel in tvName. setItem stores the
 * object, raises dirty bit 0x1, notifies observers of BR.item and schedules a rebind;
 * invalidateAll raises bit 0x2 instead. executeBindings snapshots and clears the flags under the
 * lock. It then writes the name only when one of those bits was set and the item is an
 * AchievementModel.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import achievement.AchievementModel;
import res.BR;
import res.R;

/**
 * Binding for item_achievement: tvName; variables item (an AchievementModel, whose name it shows).
 */
public class ItemAchievementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
    }

    @NonNull
    public final TextView tvName;

    /**
     * Typed as Object, so any value can be stored; only AchievementModel instances affect the
     * view.
     */
    @Nullable
    protected Object mItem;

    private long mDirtyFlags = -1L;

    public ItemAchievementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at 0 and tvName at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemAchievementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvName = (TextView) bindings[1];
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
        // Only BR.item is accepted; any other id returns false without side effects.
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
        long dirtyFlags;
        synchronized (this) {
            // Copied before clearing so a setItem call during this pass raises fresh bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setItem the flags hold 0x1, and 0x1 & 0x3 is nonzero, so the name is set;
        // a null or other-typed item skips the call and tvName keeps its previous text.
        if ((dirtyFlags & 0x3L) != 0 && mItem instanceof AchievementModel) {
            tvName.setText(((AchievementModel) mItem).getName());
        }
    }

}
