/*
 * Binds the training sections layout: a view pager and a tab layout, plus a toolbar layout
 * included at slot 1 that arrives as its own binding. The toolbar is registered as a contained
 * binding. invalidateAll, hasPendingBindings and executeBindings each handle this binding's dirty
 * word and then forward to the toolbar. No variables exist, so a pass only clears flags and runs
 * the toolbar's pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.LayoutToolbarBinding;
import com.google.android.material.tabs.TabLayout;
import res.R;

/**
 * Binding for fragment_training_sections: viewPager, tabLayout; includes toolbarInclude.
 */
public class FragmentTrainingSectionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the toolbar include at 1, the view pager at 2 and the tab
        // layout at 3. The include's parent is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    /**
     * Binding object for the included toolbar; the toolbar's views are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarInclude;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    private long mDirtyFlags = -1L;

    public FragmentTrainingSectionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTrainingSectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Slot 1 holds the include's binding, so it is cast to the binding type rather than a
        // view.
        this.toolbarInclude = (LayoutToolbarBinding) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.tabLayout = (TabLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Links the toolbar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.toolbarInclude);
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
        // The toolbar is invalidated too, so a full refresh covers its views.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbarInclude.hasPendingBindings()) {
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
        // Runs the toolbar's pending bindings inside this pass, after this binding's flags are
        // reset.
        executeBindingsOn(toolbarInclude);
    }

    public static FragmentTrainingSectionsBinding bind(@NonNull View view) {
        // The view must be the root of fragment_training_sections, and it is bound with the
        // default component.
        return (FragmentTrainingSectionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_training_sections);
    }
}
