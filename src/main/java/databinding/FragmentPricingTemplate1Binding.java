/*
 * Gives typed, final references to the eleven id'd views of the first pricing template, so callers
 * reach them without looking each one up. The static table assigns each view id a slot. The public
 * constructor has mapBindings collect the views into an array, and the private one casts each slot
 * into its field. No variables or observables are bound, so the flag methods only record whether a
 * requested pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_pricing_template1: plans, closeBtn, image, planTitle, planSubtitle, gradientBackground, startPlanBtn, startPlanCard, termsBtn, policyBtn, paymentBtn.
 */
public class FragmentPricingTemplate1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plans, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.planTitle, 4);
        sViewsWithIds.put(R.id.planSubtitle, 5);
        sViewsWithIds.put(R.id.gradientBackground, 6);
        sViewsWithIds.put(R.id.startPlanBtn, 7);
        sViewsWithIds.put(R.id.startPlanCard, 8);
        sViewsWithIds.put(R.id.termsBtn, 9);
        sViewsWithIds.put(R.id.policyBtn, 10);
        sViewsWithIds.put(R.id.paymentBtn, 11);
    }

    @NonNull
    public final RecyclerView plans;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView planTitle;

    @NonNull
    public final TextView planSubtitle;

    @NonNull
    public final View gradientBackground;

    @NonNull
    public final MaterialButton startPlanBtn;

    @NonNull
    public final CardView startPlanCard;

    @NonNull
    public final MaterialButton termsBtn;

    @NonNull
    public final MaterialButton policyBtn;

    @NonNull
    public final MaterialButton paymentBtn;

    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings first
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPricingTemplate1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root in slot 0 plus the eleven id'd views in slots 1 to 11; the count
        // must exceed the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPricingTemplate1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.plans = (RecyclerView) bindings[1];
        this.closeBtn = (ImageView) bindings[2];
        this.image = (ImageView) bindings[3];
        this.planTitle = (TextView) bindings[4];
        this.planSubtitle = (TextView) bindings[5];
        this.gradientBackground = (View) bindings[6];
        this.startPlanBtn = (MaterialButton) bindings[7];
        this.startPlanCard = (CardView) bindings[8];
        this.termsBtn = (MaterialButton) bindings[9];
        this.policyBtn = (MaterialButton) bindings[10];
        this.paymentBtn = (MaterialButton) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2L and schedules the first pass, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take, so the
            // flag is never read mid-update.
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

    /**
     * Goes through the library's bind with the default component and this layout id, so the view
     * must come from fragment_pricing_template1; the result is cast to this class.
     */
    public static FragmentPricingTemplate1Binding bind(@NonNull View view) {
        return (FragmentPricingTemplate1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pricing_template1);
    }
}
