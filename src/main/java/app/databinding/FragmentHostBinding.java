/*
 * Binds a host layout whose root LinearLayout contains an included toolbar layout and a fragment
 * container. The public constructor maps the view tree once into a three-slot array. The private
 * constructor hands slots 2 and 1 to the superclass, keeps slot 0 as its root and links the
 * toolbar binding as a child, then marks everything dirty. Later rebinds only clear dirtyFlags and
 * forward the work to the toolbar binding, as nothing here sets variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.diet.graphql.LayoutIds;
import app.diet.graphql.ViewIds;

public class FragmentHostBinding extends AbstractFragmentHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include lives inside slot 0, the root, and its binding object lands in slot 1. The
        // size 3 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{1}, new int[]{LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.fragmentHostContainer, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit starts set, so the binding counts as pending even before the first invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FragmentHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the toolbar before invalidateAll matters. Once linked, the rebind that
        // toolbar.invalidateAll requests is forwarded to this binding instead of being scheduled
        // on its own.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so a pending toolbar keeps this binding pending even when its
        // own flag is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object o) {
        return true;
    }
}
