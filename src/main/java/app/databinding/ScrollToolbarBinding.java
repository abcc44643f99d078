/*
 * Holds a NestedScrollView and a nested ToolbarBinding passed by a subclass, plus an nsvContent
 * view looked up by id on the root, which is null if the tree has none. Field changes are never
 * reported as handled.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollToolbarBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final ToolbarBinding toolbar;

    public final androidx.core.widget.NestedScrollView nsvContent;

    protected ScrollToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView scrollView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.nsvContent = _root.findViewById(res.R.id.nsvContent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
