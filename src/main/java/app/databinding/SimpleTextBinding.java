/*
 * Binds an already inflated view that shows day text and a dot. bind(view) passes the default
 * binding component to the deprecated overload. That overload asks the data binding runtime to
 * build the binding for the simple text layout and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;

public abstract class SimpleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDayText;

    @NonNull
    public final View vDot;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView tvDayText, View vDot) {
        super(bindingComponent, root, localFieldCount);
        this.tvDayText = tvDayText;
        this.vDot = vDot;
    }

    public static SimpleTextBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the runtime maps the simple text layout id to a subclass of this
        // type, so the view must come from that layout.
        return (SimpleTextBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.simple_text);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
