/*
 * Pushes an item's icon, title and subtitle resource ids into three tagged views, and exposes two
 * views found by id. setItem, or setVariable with BR.item, stores the object, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit is set and the item is non-null, it hands the three ids to
 * ViewBindingsKt helpers. The item is held as Object but read as MindfulnessItem.SquareItem, so
 * any other type fails with ClassCastException when the bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import app.mindfulness.item.MindfulnessItem;
import app.ui2.ViewBindingsKt;
import res.BR;
import res.R;

/**
 * Binding for button: titleContainer, secondaryAction; variables item.
 */
public class ButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.secondaryAction, 2);
    }

    @NonNull
    public final FrameLayout titleContainer;

    @NonNull
    public final View secondaryAction;

    // views
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    @Nullable
    protected Object mItem;

    private long mDirtyFlags = -1L;

    public ButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root, the two id-mapped views, and three views at slots 3 to 5
        // that mapBindings finds by their binding tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleContainer = (FrameLayout) bindings[1];
        this.secondaryAction = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        // Each tagged view has its tag cleared once it is captured, so the lookup marker does not
        // stay on the view.
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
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

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 marks the item as changed; OR-ing it in keeps a pending invalidate-all bit
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about BR.item before the rebind is scheduled.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock, so a setItem that lands during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MindfulnessItem.SquareItem item = (MindfulnessItem.SquareItem) mItem;
        int itemIconRes = 0;
        int itemTitle = 0;
        int itemSubtitleRes = 0;
        // Mask 0x3 covers both the item bit and the invalidate-all bit. For example, flags 0x1
        // give 0x1 & 0x3 = 0x1, so a new item alone is enough to refresh.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitleRes
                    itemSubtitleRes = item.getSubtitleRes();
                }
        }
        // Resource ids, as the item carries them; with no item nothing is pushed.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // When the item is null, these views keep whatever they showed before.
            ViewBindingsKt.setImageResourceId(this.mboundView3, itemIconRes);
            ViewBindingsKt.setTextFromResource(this.mboundView4, itemTitle);
            ViewBindingsKt.setTextFromResource(this.mboundView5, itemSubtitleRes);
        }
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The instance comes from the data binding mapper's lookup for R.layout.button with the
        // default component, not from a direct call to the public constructor.
        return ViewDataBinding.<ButtonBinding>inflateInternal(inflater, R.layout.button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
