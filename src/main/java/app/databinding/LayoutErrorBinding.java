/*
 * Abstract base for error layout bindings that declares no views and only forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Base binding for layout_error: no views with ids.
 */
public abstract class LayoutErrorBinding extends ViewDataBinding {

    protected LayoutErrorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
