/*
 * Binds a layout whose root ConstraintLayout holds a title text, a Lottie animation view and a
 * message text, looking the three children up by view id and passing them to the base class. It
 * has no binding variables, so the dirty-flag cycle only marks and clears one invalidate-all bit:
 * the constructor invalidates, hasPendingBindings reports the bit, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.diet.graphql.ViewIds;

public class AnimationBinding extends AnimationBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each child view id to its slot in the array that mapBindings fills; slot 0 is the
        // root, so the children take slots 1 to 3 and the array size passed below is 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.animation_title, 1);
        viewIdMap.put(ViewIds.animation_view, 2);
        viewIdMap.put(ViewIds.animation_message, 3);
    }


    public AnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private AnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                 , (android.widget.TextView) bindings[1]
                , (LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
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
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        {
            // Accepts any variable id and reports it as handled, though nothing is stored because
            // the binding declares no variables.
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
