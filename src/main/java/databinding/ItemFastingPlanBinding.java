/*
 * Data binding for a fasting plan card: the item variable, a PlanItem, supplies a background and
 * three text resource ids, and selectedConfig marks the card selected when it is the very config
 * object the item holds. Setters store the value, OR in their dirty bit (item 0x1, selectedConfig
 * 0x2) and request a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the
 * flags. It refreshes the resources only when the item bit or the full-invalidation bit is dirty,
 * and refreshes the selected state on any dirty bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import app.fasting6.LanneMex;
import app.ui2.ViewBindingsKt;
import lannemex.PlanItem;
import res.BR;
import res.R;

/**
 * Binding for item_fasting_plan: no views with ids; variables item, selectedConfig.
 */
public class ItemFastingPlanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    @Nullable
    protected Object mItem;

    @Nullable
    protected Object mSelectedConfig;

    private long mDirtyFlags = -1L;

    public ItemFastingPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 4 matches the root plus the three text views at indices 1 to 3, all reached by
        // position because sViewsWithIds is empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFastingPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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

    @Nullable
    public Object getSelectedConfig() {
        return mSelectedConfig;
    }

    public void setSelectedConfig(@Nullable Object selectedConfig) {
        this.mSelectedConfig = selectedConfig;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedConfig);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem(variable);
        } else if (BR.selectedConfig == variableId) {
            setSelectedConfig(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, the full-rebind bit, which both masks in executeBindings include, so
            // every view is refreshed on the next pass.
            mDirtyFlags = 0x4L;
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
        // The casts are unchecked: a variable set to an object of another type fails here with
        // ClassCastException during the rebind, not in the setter.
        PlanItem item = (PlanItem) mItem;
        LanneMex selectedConfig = (LanneMex) mSelectedConfig;
        int itemTitle = 0;
        int itemName = 0;
        int itemDescription = 0;
        int itemBackground = 0;
        LanneMex itemConfig = null;
        boolean itemConfigSelectedConfig = false;
        // Mask 0x7 covers item, selectedConfig and invalidateAll, because the selected state
        // depends on both variables.
        if ((dirtyFlags & 0x7L) != 0) {
                // The comparison uses reference equality, not equals. The card is selected only
                // when item.config is the same object as selectedConfig, and never when the item
                // or its config is null, even if selectedConfig is null too.
                if (item != null) {
                    // read item.config
                    itemConfig = item.getConfig();
                }
                // read item.config == selectedConfig
                itemConfigSelectedConfig = itemConfig != null && itemConfig == selectedConfig;
            // Mask 0x5 (item or invalidateAll) skips the resource reads when only selectedConfig
            // changed: flags 0x2 & 0x5 = 0.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.name
                    itemName = item.getName();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.background
                    itemBackground = item.getBackground();
                }
            }
        }
        // Resource ids, as the plan carries them; with no plan nothing is pushed.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            // Example: setting item to null after a real plan leaves that plan's background and
            // texts in place, while the selected state below is reset to false.
            this.mboundView0.setBackgroundResource(itemBackground);
            ViewBindingsKt.setTextFromResource(this.mboundView1, itemTitle);
            ViewBindingsKt.setTextFromResource(this.mboundView2, itemName);
            ViewBindingsKt.setTextFromResource(this.mboundView3, itemDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on any dirty bit, so changing selectedConfig alone (0x2) still updates the
            // selection without touching the texts.
            this.mboundView0.setSelected(itemConfigSelectedConfig);
        }
    }

    @NonNull
    public static ItemFastingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates this layout through inflateInternal with the default binding component from
        // DataBindingUtil.
        return ViewDataBinding.<ItemFastingPlanBinding>inflateInternal(inflater, R.layout.item_fasting_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
