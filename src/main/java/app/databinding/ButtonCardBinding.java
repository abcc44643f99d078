/*
 * Concrete binding for a card layout with no variables: a CardView root, an image, a text and a
 * share button. The four views come back in a four-slot array from mapBindings. They are passed to
 * the ActionCardBinding constructor in the order it expects, which differs from their slot
 * numbers. After that only the root's binding tag is cleared and a first rebind is queued;
 * executeBindings just resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import res.R;

public class ButtonCardBinding extends ActionCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 3 are found by view id; slot 0 is the card root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.itemImage, 1);
        VIEW_IDS.put(R.id.itemText, 2);
        VIEW_IDS.put(R.id.shareButton, 3);
    }

    private long mDirtyFlags = -1;

    public ButtonCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ButtonCardBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the share button, is passed first, then slots 0, 1 and 2. Mismatching a cast
        // here throws ClassCastException during construction.
        super(
            bindingComponent,
            root,
            0,
            (MaterialButton) bindings[3],
            (CardView) bindings[0],
            (ImageView) bindings[1],
            (TextView) bindings[2]);
        this.itemCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // flag mapping
    // flag 0 (0x1L): null
}
