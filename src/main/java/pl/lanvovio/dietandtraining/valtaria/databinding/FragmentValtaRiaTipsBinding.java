/*
 * Binds the tips layout's six views, among them a tab layout, a pager and three buttons, to public
 * fields in slots 1 to 6, with the root in slot 0. No variables or includes exist, so invalidating
 * only sets a flag and binding only clears it.
 */
package pl.lanvovio.dietandtraining.valtaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import res.R;

/**
 * Binding for fragment_valta_ria_tips: tabLayout, viewPager, rootLayout, confirmButton, btnActionDecline, dismissButton.
 */
public class FragmentValtaRiaTipsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With a null include table, mapBindings fills only the root and the id-mapped slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must agree with the bindings indices the private constructor
        // reads.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
        sViewsWithIds.put(R.id.btnActionDecline, 5);
        sViewsWithIds.put(R.id.dismissButton, 6);
    }

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton btnActionDecline;

    @NonNull
    public final MaterialButton dismissButton;

    /**
     * Every bit is set until invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentValtaRiaTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.rootLayout = (FrameLayout) bindings[3];
        this.confirmButton = (MaterialButton) bindings[4];
        this.btnActionDecline = (MaterialButton) bindings[5];
        this.dismissButton = (MaterialButton) bindings[6];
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
            // 0x2 keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked, as there are no includes.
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
            // Nothing is pushed to the views, so the bind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    public static FragmentValtaRiaTipsBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from fragment_valta_ria_tips.
        return (FragmentValtaRiaTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_tips);
    }
}
