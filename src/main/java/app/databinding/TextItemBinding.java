/*
 * Wraps the text_item layout's text, title, divider and checkbox views, each stored once by the
 * subclass constructor. inflate creates the layout through ViewDataBinding.inflateInternal with
 * the default component and casts the result; inflateWith takes an explicit component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;

public abstract class TextItemBinding extends ViewDataBinding {

    public final TextView text;

    public final View divider;

    public final TextView title;

    /**
     * Typed as a plain View, so callers must cast before using any checkbox-specific API.
     */
    public final View checkbox;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView text, View divider, TextView title, View checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.divider = divider;
        this.title = title;
        this.checkbox = checkbox;
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextItemBinding inflateWith(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (TextItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.text_item, root, attachToRoot, component);
    }
}
