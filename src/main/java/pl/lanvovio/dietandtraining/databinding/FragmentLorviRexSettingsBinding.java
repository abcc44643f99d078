/*
 * Holds typed references to the views of fragment_lorvi_rex_settings and to the binding of its
 * included toolbar layout. The toolbar binding is registered as a child, so invalidateAll,
 * hasPendingBindings and executeBindings each pass on to it after handling this binding's own
 * dirty flag. Only bind is offered, so the view must already be inflated before a binding is made.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutToolbarBinding;
import res.R;

/**
 * Binding for fragment_lorvi_rex_settings: rvNotifications, tvNotificationsDisabledButton, tvNotificationsDisabledDescription, tvAutostartPermissionsButton, tvAutostartPermissionsDescription; includes toolbar.
 */
public class FragmentLorviRexSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the included toolbar at 1 and the five views at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include inside the root (slot 0) is bound from layout_toolbar and stored in slot 1
        // as its own binding object.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvNotifications, 2);
        sViewsWithIds.put(R.id.tvNotificationsDisabledButton, 3);
        sViewsWithIds.put(R.id.tvNotificationsDisabledDescription, 4);
        sViewsWithIds.put(R.id.tvAutostartPermissionsButton, 5);
        sViewsWithIds.put(R.id.tvAutostartPermissionsDescription, 6);
    }

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final RecyclerView rvNotifications;

    @NonNull
    public final TextView tvNotificationsDisabledButton;

    @NonNull
    public final TextView tvNotificationsDisabledDescription;

    @NonNull
    public final TextView tvAutostartPermissionsButton;

    @NonNull
    public final TextView tvAutostartPermissionsDescription;

    private long mDirtyFlags = -1L;

    public FragmentLorviRexSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The same count of 7 slots goes to mapBindings, so indexes 0 to 6 are all valid in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLorviRexSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // mapBindings has already built the LayoutToolbarBinding for slot 1, so it is cast here
        // rather than looked up by id.
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        this.rvNotifications = (RecyclerView) bindings[2];
        this.tvNotificationsDisabledButton = (TextView) bindings[3];
        this.tvNotificationsDisabledDescription = (TextView) bindings[4];
        this.tvAutostartPermissionsButton = (TextView) bindings[5];
        this.tvAutostartPermissionsDescription = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Registers the toolbar as a contained binding, which ties it to this binding's rebind
        // cycle.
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
        // Invalidates the child too, so both report pending bindings until the next rebind.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flag is
        // clear.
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
        // Runs the toolbar's pending bindings after clearing this binding's flag.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static FragmentLorviRexSettingsBinding bind(@NonNull View view) {
        return new FragmentLorviRexSettingsBinding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
