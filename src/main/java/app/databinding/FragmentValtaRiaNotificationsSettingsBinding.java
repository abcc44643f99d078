/*
 * Binds fragment_valta_ria_notifications_settings, giving direct access to its eight views with
 * ids: five TextViews, a Toolbar, an ImageView and a RecyclerView. mapBindings sorts the inflated
 * tree into a nine-slot array, and the private constructor casts each slot, clears the root's tag,
 * registers the binding on the root and schedules an empty rebind. The static bind reaches the
 * constructor through the library's layout-id lookup rather than calling it directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import res.R;

/**
 * Binding for fragment_valta_ria_notifications_settings: tvNotificationsDisabledButton, tvNotificationsDisabledDescription, tvAutostartPermissionsButton, tvAutostartPermissionsDescription, toolbar, toolbarIcon, toolbarTitle, notificationsList.
 */
public class FragmentValtaRiaNotificationsSettingsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 8 hold the mapped views and slot 0 is the root, which gives the array length of 9
     * used in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNotificationsDisabledButton, 1);
        sViewsWithIds.put(R.id.tvNotificationsDisabledDescription, 2);
        sViewsWithIds.put(R.id.tvAutostartPermissionsButton, 3);
        sViewsWithIds.put(R.id.tvAutostartPermissionsDescription, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarIcon, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
        sViewsWithIds.put(R.id.notificationsList, 8);
    }

    @NonNull
    public final TextView tvNotificationsDisabledButton;

    @NonNull
    public final TextView tvNotificationsDisabledDescription;

    @NonNull
    public final TextView tvAutostartPermissionsButton;

    @NonNull
    public final TextView tvAutostartPermissionsDescription;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarIcon;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final RecyclerView notificationsList;

    private long mDirtyFlags = -1L;

    public FragmentValtaRiaNotificationsSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the eight views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentValtaRiaNotificationsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, matching an onFieldChange that ignores every call.
        super(bindingComponent, root, 0);
        this.tvNotificationsDisabledButton = (TextView) bindings[1];
        this.tvNotificationsDisabledDescription = (TextView) bindings[2];
        this.tvAutostartPermissionsButton = (TextView) bindings[3];
        this.tvAutostartPermissionsDescription = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarIcon = (ImageView) bindings[6];
        this.toolbarTitle = (TextView) bindings[7];
        this.notificationsList = (RecyclerView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so a later lookup from the view finds it.
        setRootTag(root);
        // Schedules the first, empty binding pass once every field is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks pending work, and the value itself is only compared with 0.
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
            // Resets the flag, since there are no view properties to update.
            mDirtyFlags = 0;
        }
    }

    public static FragmentValtaRiaNotificationsSettingsBinding bind(@NonNull View view) {
        // ViewDataBinding.bind asks the library for the binding class registered for this layout
        // id and constructs it over the given view. The cast assumes that registration is this
        // class.
        return (FragmentValtaRiaNotificationsSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_valta_ria_notifications_settings);
    }
}
