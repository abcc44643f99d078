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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ListItemBinding2Base inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItemBinding2Base>inflateInternal(inflater, R.layout.item_program_week, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemBinding2Base inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ListItemBinding2Base>inflateInternal(inflater, R.layout.item_program_week, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBinding2Base bind(@NonNull View view) {
        return (ListItemBinding2Base) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_program_week);
    }
}
