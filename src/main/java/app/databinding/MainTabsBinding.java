/*
 * Binds a tabbed screen layout whose root FrameLayout contains an included network error layout
 * and two sets of header, tabs and pager. The public constructor maps the tree into 16 slots. The
 * private constructor passes slots 1 to 15 to the superclass in its parameter order, keeps slot 0
 * as the root and links the network error binding as a child. executeBindings clears dirtyFlags
 * and runs the child's bindings, hasPendingBindings checks both, and invalidateAll invalidates
 * both before requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.diet.graphql.LayoutIds;
import app.diet.graphql.ViewIds;

import pl.lanvovio.dietandtraining.core.common.MeasuredViewPager;

public class MainTabsBinding extends AbstractMainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 0, the root, and its binding object takes slot 2. That is
        // why slot 2 has no entry in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_network_error"},
                new int[]{2}, new int[]{LayoutIds.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to a fixed slot, and the private constructor reads the slots by these
        // numbers. Changing a number here therefore requires changing the matching cast there.
        sViewsWithIds.put(ViewIds.mainTabsOverlay, 1);
        sViewsWithIds.put(ViewIds.mainTabsHeader, 3);
        sViewsWithIds.put(ViewIds.mainTabsFrame, 4);
        sViewsWithIds.put(ViewIds.mainTabsIcon, 5);
        sViewsWithIds.put(ViewIds.mainTabsTitle, 6);
        sViewsWithIds.put(ViewIds.mainTabsContent, 7);
        sViewsWithIds.put(ViewIds.mainTabsTabs, 8);
        sViewsWithIds.put(ViewIds.mainTabsPager, 9);
        sViewsWithIds.put(ViewIds.mainTabsSecondHeader, 10);
        sViewsWithIds.put(ViewIds.mainTabsSecondIcon, 11);
        sViewsWithIds.put(ViewIds.mainTabsSecondTitle, 12);
        sViewsWithIds.put(ViewIds.mainTabsSubtitle, 13);
        sViewsWithIds.put(ViewIds.mainTabsSecondTabs, 14);
        sViewsWithIds.put(ViewIds.mainTabsSecondPager, 15);
    }

    private final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[11]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[3]
                , (LayoutErrorBinding) bindings[2]
                , (View) bindings[1]
                , (LinearLayout) bindings[7]
                , (TabLayout) bindings[14]
                , (TabLayout) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (MeasuredViewPager) bindings[15]
                , (MeasuredViewPager) bindings[9]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the child before invalidateAll means the child's rebind request, triggered
        // by networkError.invalidateAll, is forwarded to this binding rather than scheduled
        // separately.
        setContainedBinding(networkError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs after the flag reset, so the included layout is rebound on every pass of this
        // binding.
        ViewDataBinding.executeBindingsOn(networkError);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // dirtyFlags is only ever compared with zero in this class, so 2 has the same effect
            // as any other nonzero value.
            dirtyFlags = 2L;
        }
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object o) {
        return true;
    }
}
