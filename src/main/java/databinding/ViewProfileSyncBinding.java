/*
 * Binds a layout with fourteen id-mapped views, exposed as final fields: a MaterialButton, a
 * SwitchCompat, two CircularProgressIndicators, four TextViews, two RecyclerViews, two plain Views
 * and two ConstraintLayouts. The static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts each slot into its field. No variables or
 * observables exist, so binding only sets and clears a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import res.R;

/**
 * Binding for view_profile_sync: btnSync, swSync, piSteps, tvStepsProgress, tvStepsGoal, rvSteps, viewStepsGoalIndicator, piHearts, tvHeartsProgress, tvHeartsGoal, rvHearts, viewHeartsGoalIndicator, clFitData, clFitPlaceholder.
 */
public class ViewProfileSyncBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers start at 1 because slot 0 is the root; they run to 14, so the array passed to
     * mapBindings needs at least 15 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are resource ids and values are array indexes; the constructor reads bindings[1] as
        // a MaterialButton, so changing a number here means changing the matching cast.
        sViewsWithIds.put(R.id.btnSync, 1);
        sViewsWithIds.put(R.id.swSync, 2);
        sViewsWithIds.put(R.id.piSteps, 3);
        sViewsWithIds.put(R.id.tvStepsProgress, 4);
        sViewsWithIds.put(R.id.tvStepsGoal, 5);
        sViewsWithIds.put(R.id.rvSteps, 6);
        sViewsWithIds.put(R.id.viewStepsGoalIndicator, 7);
        sViewsWithIds.put(R.id.piHearts, 8);
        sViewsWithIds.put(R.id.tvHeartsProgress, 9);
        sViewsWithIds.put(R.id.tvHeartsGoal, 10);
        sViewsWithIds.put(R.id.rvHearts, 11);
        sViewsWithIds.put(R.id.viewHeartsGoalIndicator, 12);
        sViewsWithIds.put(R.id.clFitData, 13);
        sViewsWithIds.put(R.id.clFitPlaceholder, 14);
    }

    /**
     * Like every view field below, assigned exactly once from the mapped array in the private
     * constructor.
     */
    @NonNull
    public final MaterialButton btnSync;

    @NonNull
    public final SwitchCompat swSync;

    @NonNull
    public final CircularProgressIndicator piSteps;

    @NonNull
    public final TextView tvStepsProgress;

    @NonNull
    public final TextView tvStepsGoal;

    @NonNull
    public final RecyclerView rvSteps;

    @NonNull
    public final View viewStepsGoalIndicator;

    @NonNull
    public final CircularProgressIndicator piHearts;

    @NonNull
    public final TextView tvHeartsProgress;

    @NonNull
    public final TextView tvHeartsGoal;

    @NonNull
    public final RecyclerView rvHearts;

    @NonNull
    public final View viewHeartsGoalIndicator;

    @NonNull
    public final ConstraintLayout clFitData;

    @NonNull
    public final ConstraintLayout clFitPlaceholder;

    private long mDirtyFlags = -1L;

    public ViewProfileSyncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the fourteen mapped ids, with index 14 the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewProfileSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown
        // during construction.
        this.btnSync = (MaterialButton) bindings[1];
        this.swSync = (SwitchCompat) bindings[2];
        this.piSteps = (CircularProgressIndicator) bindings[3];
        this.tvStepsProgress = (TextView) bindings[4];
        this.tvStepsGoal = (TextView) bindings[5];
        this.rvSteps = (RecyclerView) bindings[6];
        this.viewStepsGoalIndicator = (View) bindings[7];
        this.piHearts = (CircularProgressIndicator) bindings[8];
        this.tvHeartsProgress = (TextView) bindings[9];
        this.tvHeartsGoal = (TextView) bindings[10];
        this.rvHearts = (RecyclerView) bindings[11];
        this.viewHeartsGoalIndicator = (View) bindings[12];
        this.clFitData = (ConstraintLayout) bindings[13];
        this.clFitPlaceholder = (ConstraintLayout) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty (0x2) and schedules a bind pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables, so nothing is ever accepted.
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
            // There is nothing to push into the views, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

}
