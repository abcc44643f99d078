/*
 * Declares the RecyclerView that notification layouts share, so code can reach notificationsList
 * through this type without knowing which concrete subclass inflated it.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
}
