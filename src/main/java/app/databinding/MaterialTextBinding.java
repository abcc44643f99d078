/*
 * Wraps the material_text layout: a MaterialTextView passed by a subclass, plus a FrameLayout and
 * a View found by id under the root. inflate builds the layout through
 * ViewDataBinding.inflateInternal with the default component and casts the result to this type.
 * attachToRoot decides whether the new tree is added to root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextBinding extends ViewDataBinding {

    public final MaterialTextView text;

    public final android.widget.FrameLayout titleContainer;

    public final android.view.View secondaryAction;

    protected MaterialTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        // findViewById returns null when the tree holds no view with that id, so both fields may
        // be null for the binding's whole lifetime.
        this.titleContainer = _root.findViewById(res.R.id.titleContainer);
        this.secondaryAction = _root.findViewById(res.R.id.secondaryAction);
    }

    public static MaterialTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialTextBinding inflateWith(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (MaterialTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.material_text, root, attachToRoot, component);
    }
}
