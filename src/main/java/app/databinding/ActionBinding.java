/*
 * Binds a wide detailed mindfulness item and a selected flag to an action row, and also exposes
 * four id views for the caller to wire up. The item's image and title go into two tagged views,
 * and the flag sets the selected state of the root view. Each setter records its own dirty bit and
 * schedules a rebind. executeBindings then rewrites only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mindfulness.item.MindfulnessItem;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for action: icon, durationText, titleContainer, secondaryAction; variables item, selected.
 */
public class ActionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id views take slots 1 to 4 of the bindings array; slot 0 is the root, and slots 5 and 6 come
     * from the layout's binding tags, which is why mapBindings is called with 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.durationText, 2);
        sViewsWithIds.put(R.id.titleContainer, 3);
        sViewsWithIds.put(R.id.secondaryAction, 4);
    }

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final View secondaryAction;

    // views
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;

    @Nullable
    protected Object mItem;

    @Nullable
    protected Object mSelected;

    /**
     * Bit 0x1 is item, 0x2 is selected and 0x4 is invalidate-all; the initial -1 sets all bits
     * until invalidateAll in the constructor sets exactly 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.durationText = (TextView) bindings[2];
        this.titleContainer = (FrameLayout) bindings[3];
        this.secondaryAction = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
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
    public Object getSelected() {
        return mSelected;
    }

    /**
     * selected is stored as an Object and cast to Boolean only in executeBindings, so a value that
     * is not a Boolean fails there rather than here.
     */
    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem(variable);
        } else if (BR.selected == variableId) {
            setSelected(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 0x4 matches both masks used in executeBindings (0x5 and 0x6), so every view
            // is rewritten on the next pass.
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
        // Both variables are read after the flags are snapshotted. item must be a
        // MindfulnessItem.WideDetailedItem or null, and selected must be a Boolean or null, or the
        // casts throw.
        MindfulnessItem.WideDetailedItem item = (MindfulnessItem.WideDetailedItem) mItem;
        Boolean selected = (Boolean) mSelected;
        String itemImage = null;
        String itemTitle = null;
        boolean selectedUnboxed = false;
        // Mask 0x5 means item or invalidate-all. Example: setSelected(true) alone leaves the flags
        // at 0x2. Then 0x2 & 0x5 is 0, so the image and title are left alone, while 0x2 & 0x6 is
        // 0x2, so only the root's selected state is updated.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                selectedUnboxed = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The resource argument is null here, whereas AchievementDialogBinding passes the
            // achievement's image resource; a null item sends a null URL.
            ViewBindingsKt.loadImage(this.mboundView5, itemImage, null);
            TextViewBindingAdapter.setText(this.mboundView6, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.getRoot().setSelected(selectedUnboxed);
        }
    }

    @NonNull
    public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.action with the default DataBindingComponent; attachToRoot has the
        // same meaning as in LayoutInflater.
        return ViewDataBinding.<ActionBinding>inflateInternal(inflater, R.layout.action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
