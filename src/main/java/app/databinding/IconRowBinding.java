/*
 * Holds the three views of an icon row, a LinearLayout container, an ImageView and a
 * MaterialTextView, which a subclass passes in and the constructor stores in final fields after
 * ViewDataBinding has taken the root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconRowBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView icon;

    public final MaterialTextView label;

    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ImageView icon, MaterialTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

}
