package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Base of SingleRootBinding: the views of item_calendar_empty.
 */
public abstract class SingleRootBindingBase extends ViewDataBinding {

    protected SingleRootBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static SingleRootBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SingleRootBindingBase>inflateInternal(inflater, R.layout.item_calendar_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SingleRootBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<SingleRootBindingBase>inflateInternal(inflater, R.layout.item_calendar_empty, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SingleRootBindingBase bind(@NonNull View view) {
        return (SingleRootBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calendar_empty);
    }
}
