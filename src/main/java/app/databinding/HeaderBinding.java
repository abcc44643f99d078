package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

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

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.view_filter_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.view_filter_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderBinding bind(@NonNull View view) {
        return (HeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_filter_text);
    }
}
