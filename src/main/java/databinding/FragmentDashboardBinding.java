/*
 * Binds the dashboard layout: seven views with ids plus an included toolbar layout whose own
 * binding sits in the same bindings array. sIncludes tells mapBindings to bind layout_toolbar
 * under the root into slot 4, so that slot holds a LayoutToolbarBinding rather than a view, and
 * setContainedBinding links it as a child. invalidateAll, hasPendingBindings and executeBindings
 * each forward to the toolbar binding after handling this binding's own flags, so one rebind here
 * also rebinds the toolbar.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutToolbarBinding;
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.header.HeaderView;
import res.R;

/**
 * Binding for fragment_dashboard: contentContainer, composeView, headerView, rvDates, ivArrowLeft, ivArrowRight, groupDates; includes toolbar.
 */
public class FragmentDashboardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 9 to match the bindings array; entry 0 puts the include under the root's slot,
        // with its binding stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.composeView, 2);
        sViewsWithIds.put(R.id.headerView, 3);
        // Slot 4 is skipped here because the include fills it.
        sViewsWithIds.put(R.id.rvDates, 5);
        sViewsWithIds.put(R.id.ivArrowLeft, 6);
        sViewsWithIds.put(R.id.ivArrowRight, 7);
        sViewsWithIds.put(R.id.groupDates, 8);
    }

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final RecyclerView rvDates;

    @NonNull
    public final ImageView ivArrowLeft;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final Group groupDates;

    private long mDirtyFlags = -1L;

    public FragmentDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, seven views and the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of local observed fields, where the other bindings in this package
        // pass 0.
        super(bindingComponent, root, 1);
        this.contentContainer = (FrameLayout) bindings[1];
        this.composeView = (ComposeView) bindings[2];
        this.headerView = (HeaderView) bindings[3];
        this.toolbar = (LayoutToolbarBinding) bindings[4];
        this.rvDates = (RecyclerView) bindings[5];
        this.ivArrowLeft = (ImageView) bindings[6];
        this.ivArrowRight = (ImageView) bindings[7];
        this.groupDates = (Group) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Makes this binding the toolbar's container, so a rebind request from the toolbar is
        // routed here.
        setContainedBinding(this.toolbar);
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
        // Marks the toolbar dirty too, before this binding's rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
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
        // Runs the toolbar's bindings in the same pass, after this binding's flags are cleared.
        executeBindingsOn(toolbar);
    }

    public static FragmentDashboardBinding bind(@NonNull View view) {
        // The cast holds only if the mapper returns this class for fragment_dashboard.
        return (FragmentDashboardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard);
    }
}
