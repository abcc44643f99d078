/*
 * Holds typed references to thirteen views of the measurements layout and carries no variables, so
 * binding passes only reset the dirty flags. mapBindings fills a fourteen-slot array in which slot
 * 0 is the root and slots 1 to 13 follow the id table in order. The constructor then casts each
 * slot into its final field. After the root is tagged, invalidateAll schedules one empty pass.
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
 * Binding for measurements_view: vLoading, btnGoal, tvWeightStart, tvWeightCurrent, tvWeightGoal, tvUnitStart, tvUnitCurrent, tvUnitGoal, pbWeightGoal, tvTitle, btnStart, layoutLeft, layoutRight.
 */
public class MeasurementsViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index order here must match the casts in the private constructor; for example,
        // pbWeightGoal at 9 is read from bindings[9] as a ProgressBar.
        sViewsWithIds.put(R.id.vLoading, 1);
        sViewsWithIds.put(R.id.btnGoal, 2);
        sViewsWithIds.put(R.id.tvWeightStart, 3);
        sViewsWithIds.put(R.id.tvWeightCurrent, 4);
        sViewsWithIds.put(R.id.tvWeightGoal, 5);
        sViewsWithIds.put(R.id.tvUnitStart, 6);
        sViewsWithIds.put(R.id.tvUnitCurrent, 7);
        sViewsWithIds.put(R.id.tvUnitGoal, 8);
        sViewsWithIds.put(R.id.pbWeightGoal, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.btnStart, 11);
        sViewsWithIds.put(R.id.layoutLeft, 12);
        sViewsWithIds.put(R.id.layoutRight, 13);
    }

    @NonNull
    public final ProgressBar vLoading;

    @NonNull
    public final MaterialButton btnGoal;

    @NonNull
    public final TextView tvWeightStart;

    @NonNull
    public final TextView tvWeightCurrent;

    @NonNull
    public final TextView tvWeightGoal;

    @NonNull
    public final TextView tvUnitStart;

    @NonNull
    public final TextView tvUnitCurrent;

    @NonNull
    public final TextView tvUnitGoal;

    @NonNull
    public final ProgressBar pbWeightGoal;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MaterialButton btnStart;

    @NonNull
    public final TextView layoutLeft;

    @NonNull
    public final TextView layoutRight;

    private long mDirtyFlags = -1L;

    public MeasurementsViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is one root slot plus the thirteen ids above, and it must stay at least one
        // more than the largest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MeasurementsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException during construction if the view found for that id
        // has a different type, so changing a view's class in the layout also requires changing
        // the field type here.
        this.vLoading = (ProgressBar) bindings[1];
        this.btnGoal = (MaterialButton) bindings[2];
        this.tvWeightStart = (TextView) bindings[3];
        this.tvWeightCurrent = (TextView) bindings[4];
        this.tvWeightGoal = (TextView) bindings[5];
        this.tvUnitStart = (TextView) bindings[6];
        this.tvUnitCurrent = (TextView) bindings[7];
        this.tvUnitGoal = (TextView) bindings[8];
        this.pbWeightGoal = (ProgressBar) bindings[9];
        this.tvTitle = (TextView) bindings[10];
        this.btnStart = (MaterialButton) bindings[11];
        this.layoutLeft = (TextView) bindings[12];
        this.layoutRight = (TextView) bindings[13];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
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
            // 0x2 is the only bit this class sets, because it has no variables to mark separately.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings takes, so a pass that clears the field
            // on another thread is seen consistently.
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

}
