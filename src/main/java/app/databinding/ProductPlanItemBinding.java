/*
 * Holds a FrameLayout root with name and value text views for one ProductPlanItem. The item sits
 * in a protected field that starts null and that only subclasses or this package can set. No
 * observed field ever leads to a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.core.model.ProductPlanItem;

public abstract class ProductPlanItemBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    /**
     * No getter or setter exists in this class, so a subclass decides when this is filled.
     */
    protected ProductPlanItem planItem;

    protected ProductPlanItemBinding(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout rootFrame, TextView nameText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
