/*
 * Holds a RecyclerView and a TextView from a bound layout, both supplied by a subclass constructor
 * and stored in final fields after the ViewDataBinding base has taken the root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView textView;

    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
