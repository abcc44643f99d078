/*
 * Declares the four views of an error screen, including an included error layout binding, as final
 * fields set once in the constructor. Slot mapping and the rebind logic are left to a subclass.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of ErrorScreenBinding: the views of None.
 */
public abstract class ErrorScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutErrorBinding errorLayout;

    @NonNull
    public final RecyclerView errorScreenList;

    @NonNull
    public final View errorScreenTopView;

    /**
     * Arguments are stored unchanged in the order received, so a subclass must pass them in this
     * order. onFieldChange below ignores every field change.
     */
    protected ErrorScreenBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            LayoutErrorBinding errorLayout,
            RecyclerView errorScreenList,
            View errorScreenTopView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.errorLayout = errorLayout;
        this.errorScreenList = errorScreenList;
        this.errorScreenTopView = errorScreenTopView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
