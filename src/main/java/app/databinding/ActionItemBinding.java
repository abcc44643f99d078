/*
 * Binds an archived live mindfulness item to a row layout: the stream's image URL, the item's
 * title and its formatted duration go into an image view and two texts. The join button is exposed
 * by id for the caller to handle. setItem marks a dirty bit and schedules a rebind.
 * executeBindings then snapshots and clears the bits under a lock before writing the three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mindfulness.item.ArchivedLiveMindfulnessItem;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for action_item: joinBtn; variables item.
 */
public class ActionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only joinBtn is looked up by id (slot 1); slot 0 is the root and slots 2 to 4 come from the
     * layout's binding tags, which matches the count of 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.joinBtn, 1);
    }

    @NonNull
    public final MaterialButton joinBtn;

    // views
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    @Nullable
    protected Object mItem;

    /**
     * Bit 0x1 marks a changed item and 0x2 a full rebind; -1 holds every bit until invalidateAll
     * in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.joinBtn = (MaterialButton) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        if (BR.item == variableId) {
            setItem(variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending item bit is folded into the full-rebind bit,
            // which covers the same views.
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
        // The flags are cleared before item is read; item must be an ArchivedLiveMindfulnessItem
        // or null, or the cast throws.
        ArchivedLiveMindfulnessItem item = (ArchivedLiveMindfulnessItem) mItem;
        String itemStreamImageUrl = null;
        String itemTitle = null;
        String itemFormattedDuration = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three values stay null and are still written, so clearing
                // the item blanks both texts. Otherwise the image URL comes from the item's stream
                // rather than from the item itself.
                if (item != null) {
                    // read item.stream.imageUrl
                    itemStreamImageUrl = item.getStream().getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.formattedDuration
                    itemFormattedDuration = item.getFormattedDuration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.mboundView2, itemStreamImageUrl, null);
            TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView4, itemFormattedDuration);
        }
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.action_item with the default DataBindingComponent; with attachToRoot
        // true, the new view is added to root.
        return ViewDataBinding.<ActionItemBinding>inflateInternal(inflater, R.layout.action_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
