package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Base of SingleButtonBinding: the views of item_calendar_no_subscription.
 */
public abstract class AbstractSingleButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton singleButton;

    protected AbstractSingleButtonBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton singleButton) {
        super(bindingComponent, root, localFieldCount);
        this.singleButton = singleButton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static AbstractSingleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractSingleButtonBinding>inflateInternal(inflater, R.layout.item_calendar_no_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AbstractSingleButtonBinding>inflateInternal(inflater, R.layout.item_calendar_no_subscription, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractSingleButtonBinding bind(@NonNull View view) {
        return (AbstractSingleButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calendar_no_subscription);
    }
}
