/*
 * Connects a workout card layout to WorkoutCardBinding and fills its icon and subtitle from a
 * MindfulnessPlayerModel. setItem, directly or through setVariable, stores the model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings reads
 * and clears the flags under the lock. If either bit is set, it loads the model's image into icon
 * through ViewBindingsKt.loadImage and puts the model's title into subtitleView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.ViewIds;
import app.mindfulness.MindfulnessPlayerModel;
import app.ui2.ViewBindingsKt;

public class WorkoutCardBindingImpl extends WorkoutCardBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.progress, 3);
        sViewsWithIds.put(ViewIds.constraint_container, 4);
        sViewsWithIds.put(ViewIds.card, 5);
        sViewsWithIds.put(ViewIds.bar, 6);
        sViewsWithIds.put(ViewIds.deleteButton, 7);
        sViewsWithIds.put(ViewIds.editButton, 8);
        sViewsWithIds.put(ViewIds.guideline, 9);
    }

    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidation; starting at -1L makes both
     * bits look set.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mContainer;

    public WorkoutCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, icon and subtitleView at 1 and 2 from layout tags, and slots 3
        // to 9 from the ids above.
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MindfulnessPlayerModel playerModel = item;
        String imagePlayerModelImage = null;
        String playerModelTitle = null;
        // Mask 3 covers both bits. Example: setItem alone leaves the flags at 1, and 1 & 3 = 1, so
        // the values refresh; invalidateAll leaves 2, and 2 & 3 = 2, which also refreshes.
        if ((dirtyFlags & 3L)  != 0) {
            // With a null item both strings stay null, and loadImage and setText receive null.
            if (playerModel != null) {
                playerModelTitle = playerModel.getTitle();
                imagePlayerModelImage = playerModel.getImage();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // The model's title goes to subtitleView; titleView is not touched by this binding.
            ViewBindingsKt.loadImage(this.icon, imagePlayerModelImage, null);
            TextViewBindingAdapter.setText(this.subtitleView, playerModelTitle);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; mask 3 in
            // executeBindings still refreshes everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingVariableIds.item is accepted, and any other id returns false without storing
        // anything; the cast throws if the variable is not a MindfulnessPlayerModel.
        if (BindingVariableIds.item == variableId) {
            setItem((MindfulnessPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(MindfulnessPlayerModel Item) {
        this.item = Item;
        synchronized(this) {
            // OR keeps any pending invalidation bit while adding the item bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change right away; the views update later, when the requested
        // rebind runs.
        notifyPropertyChanged(BindingVariableIds.item);
        super.requestRebind();
    }

    private WorkoutCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Tags on icon, the root and subtitleView are cleared because mapBindings used them to
        // place these views in slots 1, 0 and 2.
        this.icon.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
