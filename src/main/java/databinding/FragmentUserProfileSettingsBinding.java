/*
 * Binds the user profile settings layout: five id-bearing views plus a toolbar layout included at
 * slot 1 that arrives as its own binding. The toolbar is registered as a contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's dirty word and
 * then forward to the toolbar. No variables are declared, so a pass only clears flags and runs the
 * toolbar's pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutToolbarBinding;
import res.R;

/**
 * Binding for fragment_user_profile_settings: statText, nameText, image, deleteAccount, avatar; includes toolbar.
 */
public class FragmentUserProfileSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the toolbar include at 1, then statText, nameText, image,
        // deleteAccount and avatar at 2 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statText, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.deleteAccount, 5);
        sViewsWithIds.put(R.id.avatar, 6);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView statText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView image;

    /**
     * Held as a plain View, so the cast accepts any view type placed there in the layout.
     */
    @NonNull
    public final View deleteAccount;

    @NonNull
    public final FrameLayout avatar;

    private long mDirtyFlags = -1L;

    public FragmentUserProfileSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must match the IncludedLayouts size, because the constructor reads up to slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Slot 1 is the include's binding object, not a view, hence the binding-type cast.
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        this.statText = (TextView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.image = (ImageView) bindings[4];
        this.deleteAccount = (View) bindings[5];
        this.avatar = (FrameLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Links the toolbar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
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
        // A full refresh here also invalidates the toolbar, so its views are refreshed too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar keeps this binding pending even when its own flags are zero.
        if (toolbar.hasPendingBindings()) {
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
        // Runs the toolbar's pass as part of this one, after this binding's flags have been reset.
        executeBindingsOn(toolbar);
    }

    public static FragmentUserProfileSettingsBinding bind(@NonNull View view) {
        // The view must be the root of fragment_user_profile_settings, and it is bound with the
        // default component.
        return (FragmentUserProfileSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_profile_settings);
    }
}
