/*
 * Wraps an inflated onboarding layout and exposes its two buttons, its pager view and its fragment
 * container as typed fields. The public constructor collects the views into a five-slot array
 * through mapBindings, and the private constructor casts each slot into its field before tagging
 * the root. With no variables or observed fields, the rebind cycle only sets mDirtyFlags in
 * invalidateAll and clears it in executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.button.MaterialButton;
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingPagerView;
import res.R;

/**
 * Binding for activity_onboarding: btnNext, pagerView, btnSkip, fragmentContainer.
 */
public class ActivityOnboardingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 stays for the root view, so the four ids take slots 1 to 4 and the array below
        // needs 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnNext, 1);
        sViewsWithIds.put(R.id.pagerView, 2);
        sViewsWithIds.put(R.id.btnSkip, 3);
        sViewsWithIds.put(R.id.fragmentContainer, 4);
    }

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final OnboardingPagerView pagerView;

    @NonNull
    public final MaterialButton btnSkip;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * -1L sets all bits, so a fresh binding counts as pending until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 equals the highest slot (4) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnNext = (MaterialButton) bindings[1];
        // The layout's view under pagerView has to be an OnboardingPagerView, or this cast throws.
        this.pagerView = (OnboardingPagerView) bindings[2];
        this.btnSkip = (MaterialButton) bindings[3];
        this.fragmentContainer = (FragmentContainerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so false is returned for any id.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings; requestRebind then schedules
            // executeBindings, which clears it.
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
            // Only the flags are cleared, since no view values depend on data.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is not attached to a parent; the caller attaches getRoot().
        return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, DataBindingUtil.getDefaultComponent());
    }

}
