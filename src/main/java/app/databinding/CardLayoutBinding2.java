/*
 * Binds a card layout that has no binding variables. The constructor maps thirteen views from the
 * root into an array, passes twelve of them to the base class by type, keeps the root
 * ConstraintLayout in its own field and then requests a rebind. No expressions are bound, so
 * executeBindings only clears the dirty flags and the views keep whatever the layout gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class CardLayoutBinding2 extends CardLayoutBinding2Base  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. For example, the view with
     * ViewIds.cardContainer lands at index 10, and the private constructor casts that slot to
     * FrameLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.cardContainer, 10);
        viewIdMap.put(ViewIds.cardTopImage, 1);
        viewIdMap.put(ViewIds.cardImage, 7);
        viewIdMap.put(ViewIds.cardSubtitleText, 9);
        viewIdMap.put(ViewIds.cardTitleText, 6);
        viewIdMap.put(ViewIds.cardHeaderText, 2);
        viewIdMap.put(ViewIds.cardDescriptionText, 8);
        viewIdMap.put(ViewIds.cardIcon, 5);
        viewIdMap.put(ViewIds.cardView, 3);
        viewIdMap.put(ViewIds.cardBottomImage, 11);
        viewIdMap.put(ViewIds.cardLayout, 4);
        viewIdMap.put(ViewIds.cardButton, 12);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending from creation. The constructor's
     * invalidateAll replaces this with 0x1, and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1l;

    public CardLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        // The size 13 covers indices 0 through 12: slots 1 to 12 come from viewIdMap and slot 0
        // holds the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the execute pass rather than running it here, so the flag stays
        // set until that pass clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so the value is ignored and true is returned for
        // every id.
        return true;
    }

    private CardLayoutBinding2(DataBindingComponent bindingComponent, View root, Object self[]) {
        // The 0 is the number of observable fields the base class tracks. Each cast must match the
        // view type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (FrameLayout) self[10]
                , (CardView) self[3]
                , (ConstraintLayout) self[4]
                , (TextView) self[2]
                , (AppCompatImageView) self[5]
                , (ImageView) self[11]
                , (Button) self[12]
                , (ImageView) self[7]
                , (ImageView) self[1]
                , (TextView) self[9]
                , (TextView) self[6]
                , (TextView) self[8]
        );
        this.rootLayout = (ConstraintLayout) self[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the root can be resolved back to it later.
        setRootTag(root);
        invalidateAll();
    }
}
