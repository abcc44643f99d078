/*
 * A data-binding base that holds the fragment host layout's container view and the included
 * toolbar's binding, both passed in by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base of FragmentHostBinding: the views of None.
 */
public abstract class AbstractFragmentHostBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentHostContainer;

    /**
     * The included toolbar layout's own binding, not a view; its views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    protected AbstractFragmentHostBinding(Object bindingComponent, View root, int localFieldCount,
            FragmentContainerView fragmentHostContainer,
            ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentHostContainer = fragmentHostContainer;
        this.toolbar = toolbar;
    }

    /**
     * Always false, because no observable field is bound here, so no change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
