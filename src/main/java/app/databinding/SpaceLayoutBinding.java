/*
 * Binds a layout of an image, two texts, a content layout and a button separated by four Space
 * views, with no includes or variables. The public constructor maps the tree into 10 slots. The
 * private constructor passes slots 1 to 9 to the superclass, keeps slot 0 as the root and
 * schedules the first rebind. executeBindings only clears dirtyFlags, which hasPendingBindings
 * reads under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.ViewIds;

public class SpaceLayoutBinding extends AbstractSpaceLayoutBinding {

    /**
     * Set at declaration, unlike sViewsWithIds. Null tells mapBindings there are no included
     * layouts to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.spaceLayoutImage, 1);
        sViewsWithIds.put(ViewIds.spaceLayoutFirstSpace, 2);
        sViewsWithIds.put(ViewIds.spaceLayoutFirstText, 3);
        sViewsWithIds.put(ViewIds.spaceLayoutSecondSpace, 4);
        sViewsWithIds.put(ViewIds.spaceLayoutContent, 5);
        sViewsWithIds.put(ViewIds.spaceLayoutThirdSpace, 6);
        sViewsWithIds.put(ViewIds.spaceLayoutSecondText, 7);
        sViewsWithIds.put(ViewIds.spaceLayoutFourthSpace, 8);
        sViewsWithIds.put(ViewIds.spaceLayoutButton, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SpaceLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SpaceLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four Space views are passed as slots 2, 6, 8, 4, and the two texts as 7 then 3. The
        // superclass parameter order, not slot order, decides which field each one lands in.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (Space) bindings[2]
                , (Space) bindings[6]
                , (Space) bindings[8]
                , (Space) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The last step, after the root holds this binding, so the rebind it requests has every
        // view in place.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object o) {
        return true;
    }
}
