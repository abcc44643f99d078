package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for activity_single_workout_popup: no views with ids; includes viewBinding.
 */
public class ActivitySingleWorkoutPopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"view_workout_buttons"}, new int[]{1}, new int[]{R.layout.view_workout_buttons});
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    public final ViewWorkoutButtonsBinding viewBinding;

    private long mDirtyFlags = -1L;

    public ActivitySingleWorkoutPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivitySingleWorkoutPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.viewBinding = (ViewWorkoutButtonsBinding) bindings[1];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.viewBinding);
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
        viewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewBinding.hasPendingBindings()) {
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
        executeBindingsOn(viewBinding);
    }

    @NonNull
    public static ActivitySingleWorkoutPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySingleWorkoutPopupBinding>inflateInternal(inflater, R.layout.activity_single_workout_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySingleWorkoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySingleWorkoutPopupBinding>inflateInternal(inflater, R.layout.activity_single_workout_popup, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySingleWorkoutPopupBinding bind(@NonNull View view) {
        return (ActivitySingleWorkoutPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_single_workout_popup);
    }
}
