package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import res.R;

/**
 * Base binding for notifications: notificationsList.
 */
public abstract class NotificationsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView notificationsList;

    protected NotificationsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView notificationsList) {
        super(bindingComponent, root, localFieldCount);
        this.notificationsList = notificationsList;
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NotificationsBinding>inflateInternal(inflater, R.layout.notifications, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<NotificationsBinding>inflateInternal(inflater, R.layout.notifications, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationsBinding bind(@NonNull View view) {
        return (NotificationsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notifications);
    }
}
