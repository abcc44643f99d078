/*
 * Abstract base that holds the RecyclerView of the program week item layout for its subclasses,
 * which supply that view through the constructor.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of ListItemBinding2: the views of item_program_week.
 */
public abstract class ListItemBinding2Base extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ListItemBinding2Base(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Returning false means that no observable field change ever triggers a rebind from this
     * class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
