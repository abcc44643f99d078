/*
 * Wraps a root ConstraintLayout and the FrameLayout inside it that holds content, inflated from
 * the container layout. Both inflate paths create the view detached, with no parent, so the caller
 * must add the root to a hierarchy itself. The one-argument form supplies the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentContainer;

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount,
                              ConstraintLayout rootLayout, FrameLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
    }


    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContainerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {
        // With a null parent and false for attachment, the inflater returns a detached view and
        // does not apply the XML root's layout parameters against any parent.
        return (ContainerBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.container, null, false, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this answers false.
        return false;
    }
}
