/*
 * Holds typed references to the SwitchCompat and the two TextViews of notification_setting_item
 * and tracks whether a rebind is pending. There are no variables or expressions, so the binding
 * cycle only moves the dirty flag between non-zero after invalidateAll and zero after
 * executeBindings. inflate builds the view and this binding in one call through inflateInternal.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for notification_setting_item: switchNotification, tvTitle, tvDescription.
 */
public class NotificationSettingItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to the switch, the title and the description; slot 0 is the root.
        sViewsWithIds.put(R.id.switchNotification, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    @NonNull
    public final SwitchCompat switchNotification;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    private long mDirtyFlags = -1L;

    public NotificationSettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the indexes 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotificationSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast to SwitchCompat must match the widget declared in the layout for this id.
        this.switchNotification = (SwitchCompat) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvDescription = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout has none.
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
        // The lock keeps this write from racing with a concurrent invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NotificationSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NotificationSettingItemBinding>inflateInternal(inflater, R.layout.notification_setting_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
