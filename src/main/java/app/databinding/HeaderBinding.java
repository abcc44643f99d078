/*
 * Declares the two views, a LinearLayout and a MaterialTextView, of a layout whose bindings extend
 * this type, and the protected constructor stores them as the subclass passes them.
 * localFieldCount is passed straight through, and onFieldChange reports no change for any field.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of HeaderBindingImpl: the views of view_filter_text.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView headerText;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout rootLayout,
            com.google.android.material.textview.MaterialTextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
