/*
 * Wraps an inflated workout popup that includes a buttons layout as a nested binding, next to two
 * buttons and a description text of its own. mapBindings fills a five-slot array in which slot 1
 * holds the nested ViewWorkoutButtonsBinding rather than a view. The constructor registers that
 * nested binding as contained, and invalidateAll, hasPendingBindings and executeBindings each pass
 * their call on to it. As a result, the popup counts as pending, and rebinds, whenever its
 * included buttons binding does.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for activity_single_workout_popup: buttonClose, buttonConfirm, tvDescription; includes viewBinding.
 */
public class ActivitySingleWorkoutPopupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under slot 0 (the root), is named view_workout_buttons, and takes slot
        // 1 with its own layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_workout_buttons"}, new int[]{1}, new int[]{R.layout.view_workout_buttons});
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 2 because slots 0 and 1 hold the root and the include.
        sViewsWithIds.put(R.id.buttonClose, 2);
        sViewsWithIds.put(R.id.buttonConfirm, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
    }

    @NonNull
    public final ViewWorkoutButtonsBinding viewBinding;

    @NonNull
    public final MaterialButton buttonClose;

    @NonNull
    public final MaterialButton buttonConfirm;

    @NonNull
    public final TextView tvDescription;

    /**
     * All bits set, so the popup reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivitySingleWorkoutPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root, the include and the three views with ids, in slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySingleWorkoutPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 to the base constructor, where the other bindings here pass 0.
        super(bindingComponent, root, 1);
        // Slot 1 holds the binding created for the included layout, not a View.
        this.viewBinding = (ViewWorkoutButtonsBinding) bindings[1];
        this.buttonClose = (MaterialButton) bindings[2];
        this.buttonConfirm = (MaterialButton) bindings[3];
        this.tvDescription = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Makes this binding the parent of the included one, so that both rebind together.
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
        // Invalidating the nested binding as well means both bindings rebind on the next pass.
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
        // Pending when either this binding's flags are set or the included binding still has work.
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
        // Runs the included binding's pending work inside this binding's pass, after this
        // binding's own flags are cleared.
        executeBindingsOn(viewBinding);
    }

    @NonNull
    public static ActivitySingleWorkoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the include is inflated and bound along
        // with the root.
        return ViewDataBinding.<ActivitySingleWorkoutPopupBinding>inflateInternal(inflater, R.layout.activity_single_workout_popup, null, false, DataBindingUtil.getDefaultComponent());
    }

}
