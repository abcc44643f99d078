/*
 * Binds a layout whose ConstraintLayout root contains a card view, an inner content layout, a
 * title, a subtitle and an image; each is found by view id and passed to the base class. No
 * variables exist, so binding only cycles one dirty bit, which construction and invalidateAll set
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class CardLayoutBinding extends CardLayoutBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 5 hold the children; slot 0 is the root, hence the size of 6 passed to
        // mapBindings.
        viewIdMap.put(ViewIds.card_view, 1);
        viewIdMap.put(ViewIds.card_content, 2);
        viewIdMap.put(ViewIds.card_title, 3);
        viewIdMap.put(ViewIds.card_subtitle, 4);
        viewIdMap.put(ViewIds.card_image, 5);
    }


    public CardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private CardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                 , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // The root is kept here rather than in the base class, and its tag is cleared after
        // mapBindings has used it to find the root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; requestRebind then schedules
            // executeBindings, which resets it to 0.
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        {
            return true;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
