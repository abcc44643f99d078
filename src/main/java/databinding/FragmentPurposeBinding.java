/*
 * Binds the purpose-choice screen: four option rows, each a LinearLayout paired with a title
 * TextView, followed by a next button. The static table gives rows and titles alternating slots
 * from 1 to 8 and the button slot 9. The private constructor casts each slot into its field. With
 * no variables or observables, the dirty flag only tracks whether a scheduled pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_purpose: llReduction, tvReductionTitle, llKeep, tvKeepTitle, llGainWeight, tvGainWeightTitle, llGainMuscles, tvGainMusclesTitle, btnNext.
 */
public class FragmentPurposeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Odd slots hold the LinearLayout rows and the even slot after each holds its title; for
        // example, llKeep is 3 and tvKeepTitle is 4, and the constructor reads them back at those
        // indexes.
        sViewsWithIds.put(R.id.llReduction, 1);
        sViewsWithIds.put(R.id.tvReductionTitle, 2);
        sViewsWithIds.put(R.id.llKeep, 3);
        sViewsWithIds.put(R.id.tvKeepTitle, 4);
        sViewsWithIds.put(R.id.llGainWeight, 5);
        sViewsWithIds.put(R.id.tvGainWeightTitle, 6);
        sViewsWithIds.put(R.id.llGainMuscles, 7);
        sViewsWithIds.put(R.id.tvGainMusclesTitle, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
    }

    @NonNull
    public final LinearLayout llReduction;

    @NonNull
    public final TextView tvReductionTitle;

    @NonNull
    public final LinearLayout llKeep;

    @NonNull
    public final TextView tvKeepTitle;

    @NonNull
    public final LinearLayout llGainWeight;

    @NonNull
    public final TextView tvGainWeightTitle;

    @NonNull
    public final LinearLayout llGainMuscles;

    @NonNull
    public final TextView tvGainMusclesTitle;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * -1L marks the binding pending from construction until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPurposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root at 0, eight row and title views at 1 to 8, and btnNext at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPurposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since this layout has no include and observes nothing.
        super(bindingComponent, root, 0);
        this.llReduction = (LinearLayout) bindings[1];
        this.tvReductionTitle = (TextView) bindings[2];
        this.llKeep = (LinearLayout) bindings[3];
        this.tvKeepTitle = (TextView) bindings[4];
        this.llGainWeight = (LinearLayout) bindings[5];
        this.tvGainWeightTitle = (TextView) bindings[6];
        this.llGainMuscles = (LinearLayout) bindings[7];
        this.tvGainMusclesTitle = (TextView) bindings[8];
        this.btnNext = (MaterialButton) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2L and schedules the first pass.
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
        // Reached only when the flags are 0, that is, after a pass and before any new
        // invalidateAll.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated; the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the library's layout-id bind with the default component, so the view must be inflated
     * from fragment_purpose for the cast to succeed.
     */
    public static FragmentPurposeBinding bind(@NonNull View view) {
        return (FragmentPurposeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_purpose);
    }
}
