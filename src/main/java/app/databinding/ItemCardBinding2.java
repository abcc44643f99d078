/*
 * Reads two variables in executeBindings and applies only the view updates whose dirty bits are
 * set. Each setter stores its value, sets a bit, notifies observers and requests a rebind, and
 * setVariable routes generic ids to those setters. When the item changes, the pass formats a
 * summary from the two participant names and loads the image. When the flag changes, it toggles
 * one view's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.StringIds;
import app.diet.graphql.ViewIds;
import app.mindfulness.item.MindfulnessItem.WideDetailedItem;
import app.ui2.ViewBindingsKt;

/**
 * Item card bound from a WideDetailedItem and an expanded flag. The item drives the image, title and
 * summary, and the flag drives the divider.
 */
public class ItemCardBinding2 extends ItemCardBinding2Base  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 5 to 8 are found by id. Slots 1 to 4 are the bound views, which the constructor
     * clears tags on, and slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.itemCard, 5);
        viewIdMap.put(ViewIds.itemContent, 6);
        viewIdMap.put(ViewIds.itemDetailsText, 8);
        viewIdMap.put(ViewIds.itemIcon, 7);
    }

    private final ConstraintLayout rootLayout;
    private final View divider;

    // 0x1 item, 0x2 expanded, 0x4 full rebind
    private long mDirtyFlags = -1l;

    public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a setter called during this pass
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WideDetailedItem viewType = this.item;
        final Boolean expanded = this.expanded;
        int expandedViewGONEViewVISIBLE = View.VISIBLE;
        String viewTypeTitle;
        String viewTypeImage;
        boolean viewTypeFeatured;
        String androidContentResStringPlaceHolderOfferDetails;

        // 0x5 combines the item bit 0x1 with the full-rebind bit 0x4, so this block runs after
        // setItem or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            String viewTypePrimaryText;
            String viewTypeSecondaryText;
            // With a null item, every value falls back to null or false: the summary gets false
            // for visibility and the format receives two nulls.
            if (viewType != null) {
                viewTypePrimaryText = viewType.getParticipantHost();
                viewTypeSecondaryText = viewType.getParticipantGuest();
                viewTypeTitle = viewType.getTitle();
                viewTypeImage = viewType.getImage();
                viewTypeFeatured = viewType.isFeatured();
            } else {
                viewTypeFeatured = false;
                viewTypePrimaryText = null;
                viewTypeSecondaryText = null;
                viewTypeTitle = null;
                viewTypeImage = null;
            }
            // The guest name is passed as the first format argument and the host name as the
            // second; the resource decides how they appear.
            androidContentResStringPlaceHolderOfferDetails = this.summaryView.getResources().getString(StringIds.summaryFormat, viewTypeSecondaryText, viewTypePrimaryText);
        } else {
            viewTypeFeatured = false;
            androidContentResStringPlaceHolderOfferDetails = null;
            viewTypeTitle = null;
            viewTypeImage = null;
        }
        // 0x6 covers the expanded bit 0x2 and the full-rebind bit 0x4.
        long expandedDirtyFlags = dirtyFlags & 0x6L;
        if (expandedDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a null or false flag makes the view
            // INVISIBLE and only true leaves it VISIBLE.
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedDirtyFlags != 0) {
                // Records the chosen branch in the local copy only: 0x10 for expanded, 0x8 for
                // collapsed.
                dirtyFlags |= isExpanded ? 0x10L : 0x8L;
            }
            if (!isExpanded) {
                expandedViewGONEViewVISIBLE = View.INVISIBLE;
            }
        }
        // Example: after setItem alone the flags are 0x1, so 0x1 & 0x5 is non-zero and the image,
        // summary and title update, while 0x1 & 0x6 is zero and the divider is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.loadImage(this.imageView, viewTypeImage, null);
            // The summary's visibility follows isFeatured, while its text on the next line is set
            // either way.
            ViewBindingsKt.setVisible(this.summaryView, viewTypeFeatured);
            TextViewBindingAdapter.setText(this.summaryView, androidContentResStringPlaceHolderOfferDetails);
            TextViewBindingAdapter.setText(this.titleView, viewTypeTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.divider.setVisibility(expandedViewGONEViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit that both masks, 0x5 and 0x6, include, so one pass
            // refreshes every bound view.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. A value of the wrong type fails the cast.
        if (BindingVariableIds.item == variableId) {
            setItem((WideDetailedItem) variable);
        }
        else if (BindingVariableIds.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object self[]) {
        // The base class receives slots 5, 1, 7, 6, 3, 8 and 2 in its constructor's order. The
        // root (slot 0) and the divider (slot 4) stay in this class.
        super(bindingComponent, root, 0
                , (CardView) self[5]
                , (AppCompatImageView) self[1]
                , (ImageView) self[7]
                , (LinearLayout) self[6]
                , (MaterialTextView) self[3]
                , (MaterialTextView) self[8]
                , (MaterialTextView) self[2]
        );
        // Clears the mapping tags on the bound views now that each is held in a field.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) self[0];
        this.rootLayout.setTag(null);
        this.divider = (View) self[4];
        this.divider.setTag(null);
        this.summaryView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(WideDetailedItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is read through mask 0x5 on the next execute pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.item);
        super.requestRebind();
    }
    @Override
    public void setExpanded(Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // Bit 0x2 is read through mask 0x6, so changing the flag updates only the divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.expanded);
        super.requestRebind();
    }
}
