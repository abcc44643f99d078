/*
 * Connects an inflated confetti dialog layout to the view fields declared in ConfettiBinding. The
 * public constructor has mapBindings walk the tree under root into a 13-slot array: slot 0 holds
 * the root and slots 1 to 12 hold the views whose ids are in the static table. The private
 * constructor then casts each slot into the superclass constructor. setVariable stores nothing and
 * returns true for every id, and executeBindings only clears the dirty flag, so the binding never
 * writes to its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import nl.dionsegijn.konfetti.KonfettiView;

import app.diet.graphql.ViewIds;

public class ConfettiDialogBinding extends ConfettiBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot numbers must stay below
     * the 13 passed to mapBindings and must match the indexes cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.konfetti_view, 1);
        sViewsWithIds.put(ViewIds.dialog_image, 2);
        sViewsWithIds.put(ViewIds.dialog_icon, 3);
        sViewsWithIds.put(ViewIds.dialog_title, 4);
        sViewsWithIds.put(ViewIds.dialog_card, 5);
        sViewsWithIds.put(ViewIds.dialog_message, 6);
        sViewsWithIds.put(ViewIds.details_layout, 7);
        sViewsWithIds.put(ViewIds.details_title, 8);
        sViewsWithIds.put(ViewIds.details_value, 9);
        sViewsWithIds.put(ViewIds.details_subtitle, 10);
        sViewsWithIds.put(ViewIds.details_description, 11);
        sViewsWithIds.put(ViewIds.dialog_button, 12);
    }
    /**
     * Starts at -1 so every bit is dirty and hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ConfettiDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a pass is still due, and only executeBindings sets it back
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ConfettiDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[12]
                , (ConstraintLayout) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[6]
                , (KonfettiView) bindings[1]
        );
        // Clears the tag on contentLayout, then setRootTag stores this binding on root.
        // invalidateAll comes last so one pass is pending once every field is set.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
