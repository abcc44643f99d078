/*
 * Binds item_name to a MindfulnessItem.DetailedItem. It uses three id-mapped views plus an image
 * view and a text view that sit outside the id map and are held privately in slots 4 and 5.
 * Setting the item stores it, sets dirty bit 0x1 and schedules a rebind. executeBindings takes and
 * clears the flags under the lock. Then, if bit 0x1 or 0x2 was set, it loads the item's image into
 * the image view and writes the title to tvName and the formatted duration to the second text
 * view; a null item passes null for all three values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mindfulness.item.MindfulnessItem;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for item_name: titleContainer, secondaryAction, tvName; variables item.
 */
public class ItemNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.secondaryAction, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final View secondaryAction;

    @NonNull
    public final TextView tvName;

    // views
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;

    @Nullable
    protected Object mItem;

    private long mDirtyFlags = -1L;

    public ItemNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three ids at 1 to 3, and the two bound views at 4 and 5,
        // which mapBindings fills from outside the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleContainer = (FrameLayout) bindings[1];
        this.secondaryAction = (View) bindings[2];
        this.tvName = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        // Each view's plain tag is cleared once it is stored, as is done for the root.
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    /**
     * Accepts any object, but executeBindings casts it to MindfulnessItem.DetailedItem, so only
     * that type or null can be set without a ClassCastException at bind time.
     */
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
        // The flags are copied and cleared in one locked step, so a flag set after this point
        // stays set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The cast runs on every pass, even when no flag bit is set.
        MindfulnessItem.DetailedItem item = (MindfulnessItem.DetailedItem) mItem;
        String itemImage = null;
        String itemTitle = null;
        String itemFormattedDuration = null;
        // The 0x3 mask covers both the item bit and the invalidation bit; for example, the
        // constructor's 0x2 and a setItem's 0x1 both lead to the view writes below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.formattedDuration
                    itemFormattedDuration = item.getFormattedDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.mboundView4, itemImage, null);
            TextViewBindingAdapter.setText(this.tvName, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView5, itemFormattedDuration);
        }
    }

    @NonNull
    public static ItemNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNameBinding>inflateInternal(inflater, R.layout.item_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
