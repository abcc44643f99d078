/*
 * Holds typed references to the views of the plans layout and to the binding of its included
 * network-error layout, and has no variables of its own. The public constructor lets mapBindings
 * walk the inflated tree into a seven-slot array, whose slots are then cast into the final fields.
 * The nested retryLayout binding is attached as a child, so invalidation, the pending check and
 * each binding pass on this object are forwarded to it. A dirty-flag word guarded by the instance
 * lock records whether a pass is still owed.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.LayoutNetworkErrorBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import res.R;

/**
 * Binding for layout_plans: tabLayout, viewPager, contentView, loadingContainer, retryButton; includes retryLayout.
 */
public class LayoutPlansBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: index 0 is the root, 1 to 4 and 6 come from the id table, and 5 holds the
        // included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares one include under the view in slot 0, and mapBindings places its binding in
        // slot 5.
        sIncludes.setIncludes(0, new String[]{"layout_network_error"}, new int[]{5}, new int[]{R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.loadingContainer, 4);
        sViewsWithIds.put(R.id.retryButton, 6);
    }

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View contentView;

    @NonNull
    public final ProgressBar loadingContainer;

    @NonNull
    public final LayoutNetworkErrorBinding retryLayout;

    @NonNull
    public final MaterialButton retryButton;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass;
     * invalidateAll then narrows it to bit 0x2 alone.
     */
    private long mDirtyFlags = -1L;

    public LayoutPlansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.contentView = (View) bindings[3];
        this.loadingContainer = (ProgressBar) bindings[4];
        this.retryLayout = (LayoutNetworkErrorBinding) bindings[5];
        this.retryButton = (MaterialButton) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Registers retryLayout as a child, so its own rebind requests go through this binding
        // instead of being scheduled separately.
        setContainedBinding(this.retryLayout);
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
            mDirtyFlags = 0x2L;
        }
        // Forwards invalidation so the included layout is rebound in the same pass as this one.
        retryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if the included binding has any.
        if (retryLayout.hasPendingBindings()) {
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
        // Runs the included binding's pass after this binding's flags have been cleared.
        executeBindingsOn(retryLayout);
    }

}
