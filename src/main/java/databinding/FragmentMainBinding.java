/*
 * Gives direct references to the three id-bearing views of fragment_main: an AHBottomNavigation
 * bar, a ViewPager and a FragmentContainerView. mapBindings fills a four-slot array, with the root
 * in slot 0 and these views in slots 1 to 3, which the private constructor casts into the fields.
 * With no variables or includes, a rebind only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import res.R;

/**
 * Binding for fragment_main: bottomNavigation, viewPager, fcvContent.
 */
public class FragmentMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavigation, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        // The id is fcv_content while the field is fcvContent; slot 3, not the name, links the
        // two.
        sViewsWithIds.put(R.id.fcv_content, 3);
    }

    @NonNull
    public final AHBottomNavigation bottomNavigation;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final FragmentContainerView fcvContent;

    private long mDirtyFlags = -1L;

    public FragmentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: one root slot plus the three ids above, that is, the highest slot
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bottomNavigation = (AHBottomNavigation) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.fcvContent = (FragmentContainerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout defines no variables, so every variable id is declined.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Binds an already inflated fragment_main view through the default component; the cast relies
     * on the layout id passed here.
     */
    public static FragmentMainBinding bind(@NonNull View view) {
        return (FragmentMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
    }
}
