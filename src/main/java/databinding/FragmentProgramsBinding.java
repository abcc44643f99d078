/*
 * Binds the programs screen: a progress bar, a FrameLayout container, the programs RecyclerView
 * and an included network-error layout with its own nested binding. The static tables tell
 * mapBindings where the included layout sits and which slot each view takes. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flag and then on the nested
 * binding, so the two stay in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutNetworkErrorBinding;
import res.R;

/**
 * Binding for fragment_programs: viewProgress, container, rvPrograms; includes noNetworkLayout.
 */
public class FragmentProgramsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 5 matches the bindings array. setIncludes at index 0 says the include lives
        // under the root (slot 0), is built from layout_network_error, and has its binding stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_network_error"}, new int[]{1}, new int[]{R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewProgress, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvPrograms, 4);
    }

    @NonNull
    public final LayoutNetworkErrorBinding noNetworkLayout;

    @NonNull
    public final ProgressBar viewProgress;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView rvPrograms;

    private long mDirtyFlags = -1L;

    public FragmentProgramsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root at 0, the included binding at 1 and the three id'd views at 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentProgramsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the base class's local field count, where the layouts without includes pass
        // 0; onFieldChange still returns false for any change.
        super(bindingComponent, root, 1);
        this.noNetworkLayout = (LayoutNetworkErrorBinding) bindings[1];
        this.viewProgress = (ProgressBar) bindings[2];
        this.container = (FrameLayout) bindings[3];
        this.rvPrograms = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Registers the included binding as contained in this one, so rebinds it requests run
        // through this binding.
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
        // Invalidates the included binding too, so both report pending until the next pass.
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
        // Pending if either binding has work: with this flag at 0 but the included layout dirty,
        // the result is still true.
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
        // Runs the included binding's pending pass after this binding's own flag is cleared.
        executeBindingsOn(noNetworkLayout);
    }

    public static FragmentProgramsBinding bind(@NonNull View view) {
        return (FragmentProgramsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_programs);
    }
}
