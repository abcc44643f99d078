/*
 * Holds the single FrameLayout of a container layout, passed in by a generated subclass; field
 * changes never request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount,
                                    FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Answers false because nothing is observed.
        return false;
    }
}
