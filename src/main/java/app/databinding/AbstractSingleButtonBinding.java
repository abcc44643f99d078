/*
 * Holds the single MaterialButton of a one-button layout, passed in by a concrete subclass and
 * stored after ViewDataBinding's own setup; no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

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

    /**
     * Returning false tells the framework that no observed field change needs a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
