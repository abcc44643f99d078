/*
 * Binds a layout whose root is a CardView holding a content ConstraintLayout, an icon and two
 * Material text views, all found by view id and handed to the base class. There are no variables:
 * the constructor invalidates, and executeBindings only clears the dirty flag, so no view content
 * is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.diet.graphql.ViewIds;

public class ImageCardBinding extends ImageCardBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private long dirtyFlags = -1L;
    private final CardView cardRoot;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Children take slots 1 to 4 in layout order, while the base constructor receives them as
        // content, icon, subtitle, title, so indices 1, 4, 3, 2 are passed in that sequence.
        viewIdMap.put(ViewIds.image_card_content, 1);
        viewIdMap.put(ViewIds.image_card_title, 2);
        viewIdMap.put(ViewIds.image_card_subtitle, 3);
        viewIdMap.put(ViewIds.image_card_icon, 4);
    }


    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                 , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
        );
        // The root CardView stays private to this class; clearing its tag removes the marker that
        // mapBindings relied on.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // a reset on another thread is never seen halfway through the long write.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
