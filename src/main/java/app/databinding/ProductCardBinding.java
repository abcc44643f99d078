/*
 * Binds an Exercise to a card grid: its icon goes to the centre image, and its name, type and
 * description go to three title views. setItem keeps the exercise in mItem and sets dirty bit 0,
 * while invalidateAll sets bit 1. executeBindings snapshots both under the lock and rewrites all
 * four views whenever either bit is set. Slots 0 to 4 of the eleven-slot view array are filled
 * from binding tags and the rest by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import res.BR;
import res.R;
import app.training2.Exercise;
import app.ui2.ViewBindingsKt;

public class ProductCardBinding extends CardGridBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 5 to 10 are located by id. executeBindings writes none of them; they only reach the
     * superclass fields.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.leftCard, 5);
        VIEW_IDS.put(R.id.gridLayout, 6);
        VIEW_IDS.put(R.id.rightCard, 7);
        VIEW_IDS.put(R.id.separatorView, 8);
        VIEW_IDS.put(R.id.centerImage, 9);
        VIEW_IDS.put(R.id.leftImage, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    @Nullable
    private Exercise mItem;

    public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private ProductCardBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the CardGridBinding constructor, not slot order: slot 6, the
        // grid layout, comes first and slot 8, the separator, comes last.
        super(
            bindingComponent,
            root,
            0,
            (ConstraintLayout) bindings[6],
            (CardView) bindings[5],
            (CardView) bindings[7],
            (ImageView) bindings[9],
            (ImageView) bindings[1],
            (ImageView) bindings[10],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (View) bindings[8]);
        this.centerImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightTitle.setTag(null);
        this.centerTitle.setTag(null);
        this.leftTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces a full rebind whether or not an exercise was set.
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
        // The accepted id is BR.exercise, though the setter is named setItem; any other id returns
        // false.
        if (BR.exercise == variableId) {
            setItem((Exercise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Exercise Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under BR.exercise, matching the id accepted in setVariable.
        notifyPropertyChanged(BR.exercise);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        String itemImage = null;
        Exercise item = null;
        String itemTitle = null;
        String itemDescription = null;
        String itemType = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            item = mItem;
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // A null exercise leaves all four strings null, so the titles are set to null and
                // loadImage gets a null source.
                if (item != null) {
                    // read item.icon
                    itemImage = item.getIcon();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    itemTitle = item.getName();
                    // read item.type
                    itemType = item.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument to loadImage is always null here.
            ViewBindingsKt.loadImage(this.centerImage, itemImage, null);
            // Description feeds rightTitle, type feeds centerTitle and name feeds leftTitle; the
            // data fields do not line up with the view names.
            TextViewBindingAdapter.setText(this.rightTitle, itemDescription);
            TextViewBindingAdapter.setText(this.centerTitle, itemType);
            TextViewBindingAdapter.setText(this.leftTitle, itemTitle);
        }
    }
    // flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): null
}
