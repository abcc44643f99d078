/*
 * Abstract base that only forwards its constructor arguments to ViewDataBinding and declares no
 * views or variables of its own.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SingleRootBinding: the views of item_calendar_empty.
 */
public abstract class SingleRootBindingBase extends ViewDataBinding {

    protected SingleRootBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Returning false means no observed field change triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
