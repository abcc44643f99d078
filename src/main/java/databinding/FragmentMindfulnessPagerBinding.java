/*
 * Binds the mindfulness pager layout, which holds a progress bar, a ViewPager2 and a TabLayout
 * plus two included layouts, a toolbar and a network error view, each with its own binding.
 * sIncludes tells mapBindings to build those child bindings into slots 1 and 2. The constructor
 * links both children as contained bindings. invalidateAll, hasPendingBindings and executeBindings
 * each pass on to both children, so one rebind of this binding also refreshes them. No variables
 * exist, so this binding writes nothing itself.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.LayoutNetworkErrorBinding;
import app.databinding.LayoutToolbarBinding;
import com.google.android.material.tabs.TabLayout;
import res.R;

/**
 * Binding for fragment_mindfulness_pager: viewProgress, pager, tabLayout; includes toolbar, noNetworkLayout.
 */
public class FragmentMindfulnessPagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table spans 6 slots, the same size as the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under slot 0, the root; layout_toolbar lands in slot 1 and
        // layout_network_error in slot 2, matching the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_network_error"}, new int[]{1, 2}, new int[]{R.layout.layout_toolbar, R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        // Plain id'd views take slots 3 to 5, after the two include slots.
        sViewsWithIds.put(R.id.viewProgress, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final LayoutNetworkErrorBinding noNetworkLayout;

    @NonNull
    public final ProgressBar viewProgress;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    private long mDirtyFlags = -1L;

    public FragmentMindfulnessPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the local observable field count handed to ViewDataBinding;
        // onFieldChange here never reacts to any field.
        super(bindingComponent, root, 2);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        this.noNetworkLayout = (LayoutNetworkErrorBinding) bindings[2];
        this.viewProgress = (ProgressBar) bindings[3];
        this.pager = (ViewPager2) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Links each child binding to this one as its container.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.noNetworkLayout);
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
        // Children are invalidated as well, so a full refresh of this binding reaches the toolbar
        // and error views.
        toolbar.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding, even when its own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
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
        // Own flags are cleared first, then the toolbar and the network error binding run, in that
        // order.
        executeBindingsOn(toolbar);
        executeBindingsOn(noNetworkLayout);
    }

    public static FragmentMindfulnessPagerBinding bind(@NonNull View view) {
        return (FragmentMindfulnessPagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mindfulness_pager);
    }
}
