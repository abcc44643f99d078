/*
 * Binds fragment_workout_plan: a FrameLayout, a FragmentContainerView and an included
 * layout_network_error whose own binding becomes noNetworkLayout. mapBindings fills a four-slot
 * array that the private constructor casts into the public fields, then the include is registered
 * as a contained child. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding first and then forward to noNetworkLayout, so a rebind of this layout also refreshes the
 * included one.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import app.databinding.LayoutNetworkErrorBinding;
import res.R;

/**
 * Binding for fragment_workout_plan: contentContainer, datestOfWorkouts; includes noNetworkLayout.
 */
public class FragmentWorkoutPlanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root at 0, the include at 1, contentContainer at 2 and datestOfWorkouts at
        // 3; the count must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include hangs off the root (index 0) and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_network_error"}, new int[]{1}, new int[]{R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.datestOfWorkouts, 3);
    }

    @NonNull
    public final LayoutNetworkErrorBinding noNetworkLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final FragmentContainerView datestOfWorkouts;

    private long mDirtyFlags = -1L;

    public FragmentWorkoutPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.noNetworkLayout = (LayoutNetworkErrorBinding) bindings[1];
        this.contentContainer = (FrameLayout) bindings[2];
        this.datestOfWorkouts = (FragmentContainerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Makes this binding the include's parent, so the child's rebinds are tied to this one.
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
        // Work still pending in the included binding counts as pending here.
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
        // Runs the include's pending bindings as part of this binding's pass.
        executeBindingsOn(noNetworkLayout);
    }

    public static FragmentWorkoutPlanBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_workout_plan view with the default component; the
        // layout id selects which binding class the mapper builds.
        return (FragmentWorkoutPlanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_workout_plan);
    }
}
