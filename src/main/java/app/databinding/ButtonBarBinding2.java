/*
 * Holds direct references to the views of a button bar layout, so callers can reach them without
 * lookups. A subclass constructor supplies each view, and the ViewDataBinding base receives the
 * binding component, root and local field count before any field is filled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding2 extends ViewDataBinding {

    public final Button button;
    public final ConstraintLayout constraintLayout;
    public final ImageButton imageButton;
    public final ImageView imageView;
    public final View divider;

    /**
     * Parameters are matched by position after the local field count. A subclass must pass them in
     * the order button, constraintLayout, imageButton, imageView, divider.
     */
    protected ButtonBarBinding2(Object _bindingComponent, View _root,
                                int _localFieldCount,
                                Button button,
                                ConstraintLayout constraintLayout,
                                ImageButton imageButton,
                                ImageView imageView,
                                View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.constraintLayout = constraintLayout;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.divider = divider;
    }

}
