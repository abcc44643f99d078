/*
 * Holds direct references to the views of a content screen and to the bindings of two included
 * layouts, a toolbar and a network error view. Callers then reach these views without repeated
 * lookups. The public constructor walks the inflated tree once through mapBindings and fills a
 * 13-slot array whose indexes come from the static tables. The private constructor then casts each
 * slot into its final field. No layout variables exist, so a rebind only clears the dirty flags
 * and forwards execution to the two included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pl.lanvovio.dietandtraining.ui.fitactivities.FitActivitiesView;
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.header.HeaderView;
import res.R;

/**
 * Binding for content: tvVersion, tvEmail, tvEmailLabel, rvSections, contentContainer, contentView, fitActivitiesView, headerView, logoutView, deviceTokenView; includes toolbarBinding, errorLayout.
 */
public class ContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the array has 13 slots because the largest index used is 12. The
        // two includes found under the root go to slots 5 and 6, which matches the casts to
        // LayoutToolbarBinding and LayoutNetworkErrorBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "layout_network_error"}, new int[]{5, 6}, new int[]{R.layout.layout_toolbar, R.layout.layout_network_error});
        // Maps each view id to its slot in the bindings array. Slots 5 and 6 are missing here
        // because the includes fill them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVersion, 1);
        sViewsWithIds.put(R.id.tvEmail, 2);
        sViewsWithIds.put(R.id.tvEmailLabel, 3);
        sViewsWithIds.put(R.id.rvSections, 4);
        sViewsWithIds.put(R.id.contentContainer, 7);
        sViewsWithIds.put(R.id.contentView, 8);
        sViewsWithIds.put(R.id.fitActivitiesView, 9);
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.logoutView, 11);
        sViewsWithIds.put(R.id.deviceTokenView, 12);
    }

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailLabel;

    @NonNull
    public final RecyclerView rvSections;

    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    @NonNull
    public final LayoutNetworkErrorBinding errorLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final View contentView;

    @NonNull
    public final FitActivitiesView fitActivitiesView;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final View logoutView;

    @NonNull
    public final View deviceTokenView;

    /**
     * Starts at -1, so every bit is set and the binding counts as pending before its first pass.
     * invalidateAll narrows it to bit 0x2, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count handed to ViewDataBinding. The root's tag is cleared after
        // the casts so that setRootTag can tag the root with this binding.
        super(bindingComponent, root, 2);
        this.tvVersion = (TextView) bindings[1];
        this.tvEmail = (TextView) bindings[2];
        this.tvEmailLabel = (TextView) bindings[3];
        this.rvSections = (RecyclerView) bindings[4];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[5];
        this.errorLayout = (LayoutNetworkErrorBinding) bindings[6];
        this.contentContainer = (FrameLayout) bindings[7];
        this.contentView = (View) bindings[8];
        this.fitActivitiesView = (FitActivitiesView) bindings[9];
        this.headerView = (HeaderView) bindings[10];
        this.logoutView = (View) bindings[11];
        this.deviceTokenView = (View) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Registers each included binding as a child of this one, so the library treats it as part
        // of this binding's tree.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No variables are declared, so every id is rejected with false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches the toolbar
        // and error views.
        toolbarBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending if this binding's own flags are set or if either include still has work.
        // The includes are checked outside this binding's lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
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
        // Flags are cleared under the lock first, and then each include is executed, because this
        // layout binds no values of its own.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(errorLayout);
    }

}
