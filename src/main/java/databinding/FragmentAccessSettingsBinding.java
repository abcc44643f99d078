/*
 * Binds fragment_access_settings: five views found by id (a progress bar, two text views and two
 * RecyclerViews) and three included layouts, each with its own binding. This binding has no
 * variables of its own. It passes invalidation, pending checks and execution down to the three
 * included bindings, so one pass here also runs the toolbar, no-access and error sections.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ButtonBarBinding;
import app.databinding.ToolbarBinding;
import res.R;

/**
 * Binding for fragment_access_settings: pbLoading, tvActiveAccess, rvActiveAccess, tvActiveSubscriptions, rvActiveSubscriptions; includes toolbar, noAccessLayout, errorLayout.
 */
public class FragmentAccessSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all: the root at 0, the three includes at 1 to 3 and the id-mapped views
        // at 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three includes sit under the root view (index 0); the arrays are parallel, so the
        // nth layout name, slot and layout id belong together.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_no_access", "layout_error"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_toolbar, R.layout.layout_no_access, R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.tvActiveAccess, 5);
        sViewsWithIds.put(R.id.rvActiveAccess, 6);
        sViewsWithIds.put(R.id.tvActiveSubscriptions, 7);
        sViewsWithIds.put(R.id.rvActiveSubscriptions, 8);
    }

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LayoutNoAccessBinding noAccessLayout;

    @NonNull
    public final ButtonBarBinding errorLayout;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvActiveAccess;

    @NonNull
    public final RecyclerView rvActiveAccess;

    @NonNull
    public final TextView tvActiveSubscriptions;

    @NonNull
    public final RecyclerView rvActiveSubscriptions;

    private long mDirtyFlags = -1L;

    public FragmentAccessSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAccessSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 3, is the local field count given to the base class; onFieldChange
        // still returns false for every field.
        super(bindingComponent, root, 3);
        this.toolbar = (ToolbarBinding) bindings[1];
        this.noAccessLayout = (LayoutNoAccessBinding) bindings[2];
        // Each included binding is cast from its slot, so these slot numbers must match the ones
        // in setIncludes.
        this.errorLayout = (ButtonBarBinding) bindings[3];
        this.pbLoading = (ProgressBar) bindings[4];
        this.tvActiveAccess = (TextView) bindings[5];
        this.rvActiveAccess = (RecyclerView) bindings[6];
        this.tvActiveSubscriptions = (TextView) bindings[7];
        this.rvActiveSubscriptions = (RecyclerView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Each included binding is registered as contained in this one, in the same order as the
        // includes.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.noAccessLayout);
        setContainedBinding(this.errorLayout);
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
        // Invalidating every included binding makes the next pass rebind all three, not just this
        // layout.
        toolbar.invalidateAll();
        noAccessLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the first included binding with pending work makes this return true
        // without asking the rest.
        return toolbar.hasPendingBindings() || noAccessLayout.hasPendingBindings() || errorLayout.hasPendingBindings();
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
        // Included bindings run in toolbar, noAccessLayout, errorLayout order, after this
        // binding's flags are cleared.
        executeBindingsOn(toolbar);
        executeBindingsOn(noAccessLayout);
        executeBindingsOn(errorLayout);
    }

    public static FragmentAccessSettingsBinding bind(@NonNull View view) {
        // Attaches this binding to an already inflated view of R.layout.fragment_access_settings
        // using the default component.
        return (FragmentAccessSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_access_settings);
    }
}
