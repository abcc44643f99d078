/*
 * Binds a MindfulnessItem.SimpleItem to a card: its image goes to iconView through loadImage and
 * its title to labelText. setItem, declared in ItemCardBinding, stores the item in the inherited
 * item field and sets dirty bit 0; invalidateAll sets bit 1. executeBindings takes a locked
 * snapshot of the flags and the item. If either bit is set it rewrites both views, passing nulls
 * when no item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mindfulness.item.MindfulnessItem;
import res.BR;
import app.ui2.ViewBindingsKt;

public class TitleCardBinding extends ItemCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * All three slots, card, icon and label, come from binding tags, so no id lookup is needed.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private long mDirtyFlags = -1;

    public TitleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private TitleCardBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (CardView) bindings[0],
            (AppCompatImageView) bindings[1],
            (MaterialTextView) bindings[2]);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-refresh bit; bit 0 marks item changes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is recognised. The cast throws ClassCastException for a non-null value that
        // is not a SimpleItem.
        if (BR.item == variableId) {
            setItem((MindfulnessItem.SimpleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MindfulnessItem.SimpleItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // This early read is replaced inside the lock below, so the bound values come from the
        // locked snapshot.
        MindfulnessItem.SimpleItem item = this.item;
        String itemImage = null;
        String itemTitle = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            item = this.item;
        }
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null image source to loadImage and a null title to labelText.
            ViewBindingsKt.loadImage(this.iconView, itemImage, null);
            TextViewBindingAdapter.setText(this.labelText, itemTitle);
        }
    }
    // flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): null
}
