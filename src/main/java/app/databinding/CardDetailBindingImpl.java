/*
 * Concrete binding for the card detail layout, which may have several root views. The public
 * constructor asks mapBindings to walk the roots and fill a twelve-slot array, using viewIdToIndex
 * for views found by id, then hands the slots to the superclass in its parameter order. dirtyFlags
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock. No
 * variables or expressions are bound, so executing bindings only resets the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class CardDetailBindingImpl extends CardDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts noBindingComponent = null;

    /**
     * Maps view ids to slots 2 through 11 of the bindings array; slots 0 and 1 are filled without
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(ViewIds.content_layout, 2);
        viewIdToIndex.put(ViewIds.primary_image, 3);
        viewIdToIndex.put(ViewIds.toggle_switch, 4);
        viewIdToIndex.put(ViewIds.overlay_view, 5);
        viewIdToIndex.put(ViewIds.tab_layout, 6);
        viewIdToIndex.put(ViewIds.view_pager, 7);
        viewIdToIndex.put(ViewIds.label_text, 8);
        viewIdToIndex.put(ViewIds.secondary_image, 9);
        viewIdToIndex.put(ViewIds.primary_group, 10);
        viewIdToIndex.put(ViewIds.secondary_group, 11);
    }

    /**
     * Starts at -1, so a freshly built binding would report pending bindings even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public CardDetailBindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View[] roots) {
        this(
                bindingComponent,
                roots,
                ViewDataBinding.mapBindings(bindingComponent, roots, 12, noBindingComponent, viewIdToIndex));
    }
    private CardDetailBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View[] roots,
            Object[] bindings) {
        // Each cast assumes its slot holds the view type the layout declares there; a mismatch
        // throws ClassCastException during construction. Slot 1 becomes cardView and slot 0
        // becomes rootText.
        super(
                bindingComponent,
                roots[0],
                0,
                (androidx.cardview.widget.CardView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.Group) bindings[10],
                (androidx.constraintlayout.widget.Group) bindings[11],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[9],
                (androidx.viewpager2.widget.ViewPager2) bindings[7],
                (androidx.appcompat.widget.SwitchCompat) bindings[4],
                (com.google.android.material.tabs.TabLayout) bindings[6],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[0],
                (android.view.View) bindings[5]
        );
        // Clears the plain tag on the two views located without viewIdToIndex; setRootTag then
        // attaches this binding to the roots.
        this.cardView.setTag(null);
        this.rootText.setTag(null);
        setRootTag(roots);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so the call reports success for every variable.
        return true;
    }
}
