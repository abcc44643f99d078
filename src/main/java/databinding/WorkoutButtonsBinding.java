/*
 * Binds a layout to three view fields, a ProgressButton, a MaterialButton and a plain View, and
 * offers a static inflate that builds the layout and its binding in one call. The id table fixes
 * each view's slot, and the private constructor casts those slots into the fields. The rest only
 * tracks a dirty flag, because the layout has no variables or observables.
 */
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
import com.google.android.material.button.MaterialButton;
import pl.lanvovio.dietandtraining.core.common.ProgressButton;
import res.R;

/**
 * Binding for workout_buttons: btnStart, btnReset, viewButtonStroke.
 */
public class WorkoutButtonsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 3 hold the three views; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnStart, 1);
        sViewsWithIds.put(R.id.btnReset, 2);
        sViewsWithIds.put(R.id.viewButtonStroke, 3);
    }

    @NonNull
    public final ProgressButton btnStart;

    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final View viewButtonStroke;

    private long mDirtyFlags = -1L;

    public WorkoutButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WorkoutButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 must hold a ProgressButton in the layout, or the cast fails when the binding is
        // built.
        this.btnStart = (ProgressButton) bindings[1];
        this.btnReset = (MaterialButton) bindings[2];
        this.viewButtonStroke = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }

    @NonNull
    public static WorkoutButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.workout_buttons through the library with the default
        // DataBindingComponent, attaching to root only when attachToRoot is true, and returns the
        // binding created for that layout.
        return ViewDataBinding.<WorkoutButtonsBinding>inflateInternal(inflater, R.layout.workout_buttons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
