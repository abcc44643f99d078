package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import res.R;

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ProgressListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProgressListBindingBase>inflateInternal(inflater, R.layout.item_training_category_large_dark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressListBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ProgressListBindingBase>inflateInternal(inflater, R.layout.item_training_category_large_dark, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressListBindingBase bind(@NonNull View view) {
        return (ProgressListBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_training_category_large_dark);
    }
}
