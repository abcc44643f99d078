/*
 * Adds a retry button to LayoutErrorBinding. It forwards the root and field count to that
 * superclass, keeps the button in a final field, and reports no observed field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RetryButtonBinding extends LayoutErrorBinding {

    @NonNull
    public final Button retryButton;

    protected RetryButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
