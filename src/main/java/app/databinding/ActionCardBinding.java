/*
 * Holds direct references to the share button, card, image and text of the action card layout, and
 * builds them by inflating that layout through the data binding runtime. The short inflate
 * overload fills in the default binding component and delegates to the longer one, which casts
 * whatever binding the runtime creates for that layout id. No observable fields are tracked, so
 * nothing here triggers a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.diet.graphql.LayoutIds;

public abstract class ActionCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final CardView itemCard;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemText;

    /**
     * Views arrive already resolved from a generated subclass; the superclass receives the root
     * and the count of observed fields.
     */
    protected ActionCardBinding(Object bindingComponent, View root, int localFieldCount,
                               MaterialButton shareButton, CardView itemCard, ImageView itemImage,
                               TextView itemText) {
        super(bindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.itemCard = itemCard;
        this.itemImage = itemImage;
        this.itemText = itemText;
    }



    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class from the layout id, so this cast holds only if
        // the action card id maps to a subclass of this type.
        return (ActionCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.action_card,
                root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind.
        return false;
    }
}
