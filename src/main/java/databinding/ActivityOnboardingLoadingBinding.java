/*
 * Wraps an inflated loading layout and exposes its Lottie progress animation and its percent text
 * as typed fields. mapBindings fills a three-slot array with the root and both views, and the
 * private constructor casts the slots and tags the root. No variables are declared, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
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
import com.airbnb.lottie.LottieAnimationView;
import res.R;

/**
 * Binding for activity_onboarding_loading: progressView, percentText.
 */
public class ActivityOnboardingLoadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 belong to these ids, and slot 0 to the root, so the array holds three
        // entries.
        sViewsWithIds.put(R.id.progressView, 1);
        sViewsWithIds.put(R.id.percentText, 2);
    }

    @NonNull
    public final LottieAnimationView progressView;

    @NonNull
    public final TextView percentText;

    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityOnboardingLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root in slot 0 plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityOnboardingLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of a different type under progressView would make this cast throw.
        this.progressView = (LottieAnimationView) bindings[1];
        this.percentText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks the binding pending until executeBindings runs.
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
            // Clearing the flags completes the pass; there is nothing to write into the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, leaving the caller to attach getRoot().
        return ViewDataBinding.<ActivityOnboardingLoadingBinding>inflateInternal(inflater, R.layout.activity_onboarding_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

}
