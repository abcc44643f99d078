/*
 * Exposes nine child views of a hydration layout as final fields: two progress bars, one button
 * and six text views. The layout declares no variables. mapBindings fills a ten-slot array using
 * the static id map. The constructor casts slots 1 to 9 into the fields, clears the root's tag,
 * attaches this binding to the root and marks it dirty. executeBindings sets no view values; it
 * only clears the flags hasPendingBindings reads.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for view_hydration: vLoading, btnHydrationAction, tvCurrentAmount, tvCurrentUnit, tvGoalAmount, tvGoalUnit, tvLessAmount, tvHideAmount, hydrationProgress.
 */
public class ViewHydrationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids map to slots 1 through 9, which the constructor's
        // casts index directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLoading, 1);
        sViewsWithIds.put(R.id.btnHydrationAction, 2);
        sViewsWithIds.put(R.id.tvCurrentAmount, 3);
        sViewsWithIds.put(R.id.tvCurrentUnit, 4);
        sViewsWithIds.put(R.id.tvGoalAmount, 5);
        sViewsWithIds.put(R.id.tvGoalUnit, 6);
        sViewsWithIds.put(R.id.tvLessAmount, 7);
        sViewsWithIds.put(R.id.tvHideAmount, 8);
        sViewsWithIds.put(R.id.hydrationProgress, 9);
    }

    @NonNull
    public final ProgressBar vLoading;

    @NonNull
    public final MaterialButton btnHydrationAction;

    @NonNull
    public final TextView tvCurrentAmount;

    @NonNull
    public final TextView tvCurrentUnit;

    @NonNull
    public final TextView tvGoalAmount;

    @NonNull
    public final TextView tvGoalUnit;

    @NonNull
    public final TextView tvLessAmount;

    @NonNull
    public final TextView tvHideAmount;

    @NonNull
    public final ProgressBar hydrationProgress;

    /**
     * Nonzero from the start, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ViewHydrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: one more than the highest mapped index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewHydrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of another type under one of these ids makes its cast throw ClassCastException
        // during construction.
        this.vLoading = (ProgressBar) bindings[1];
        this.btnHydrationAction = (MaterialButton) bindings[2];
        this.tvCurrentAmount = (TextView) bindings[3];
        this.tvCurrentUnit = (TextView) bindings[4];
        this.tvGoalAmount = (TextView) bindings[5];
        this.tvGoalUnit = (TextView) bindings[6];
        this.tvLessAmount = (TextView) bindings[7];
        this.tvHideAmount = (TextView) bindings[8];
        this.hydrationProgress = (ProgressBar) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every variable id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs and
            // resets it.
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
        // Nothing observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
