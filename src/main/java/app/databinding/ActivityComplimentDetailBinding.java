/*
 * Binds a layout whose root holds a FragmentContainerView and an included toolbar layout, and it
 * declares no variables of its own. The public constructor lets mapBindings fill a three-slot
 * array: the root at 0, the toolbar binding at 1 and the container at 2. The private constructor
 * copies those slots into fields. Dirty state lives in mDirtyFlags, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to the toolbar binding, so parent and child
 * are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import res.R;

/**
 * Binding for activity_compliment_detail: lcScrollContainer; includes toolbarLayout.
 */
public class ActivityComplimentDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include found inside the root view (slot 0) is placed in slot 1 and built from
        // R.layout.layout_toolbar; the size of three matches the count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lc_scroll_container, 2);
    }

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    @NonNull
    public final FragmentContainerView lcScrollContainer;

    private long mDirtyFlags = -1L;

    public ActivityComplimentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityComplimentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        this.lcScrollContainer = (FragmentContainerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding instead of letting it schedule its own.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; the toolbar is invalidated separately because these
            // flags do not track the child's state.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has unbound
        // changes.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's bindings inside this pass, so the child is
        // refreshed at the same time as the parent.
        executeBindingsOn(toolbarLayout);
    }

}
