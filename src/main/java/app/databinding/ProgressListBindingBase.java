/*
 * Holds the three views and the nullable count variable of a progress-list binding. A concrete
 * subclass must implement setCount, and getCount only returns what that subclass stored in the
 * protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of ProgressListBinding: the views of item_training_category_large_dark and its variables.
 */
public abstract class ProgressListBindingBase extends ViewDataBinding {

    @NonNull
    public final ProgressBar itemsList;

    @NonNull
    public final RecyclerView progressListItems;

    @NonNull
    public final TextView progressListTitle;

    /**
     * Stays null until a subclass's setCount assigns it; getCount is the only code here that reads
     * it.
     */
    @Nullable
    protected Integer count;

    protected ProgressListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ProgressBar itemsList,
            RecyclerView progressListItems,
            TextView progressListTitle) {
        super(bindingComponent, root, localFieldCount);
        this.itemsList = itemsList;
        this.progressListItems = progressListItems;
        this.progressListTitle = progressListTitle;
    }

    public abstract void setCount(@Nullable Integer count);

    @Nullable
    public Integer getCount() {
        return count;
    }

    /**
     * Returning false means changes reported for observed fields never schedule a rebind from this
     * class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
