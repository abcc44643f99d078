/*
 * Binds a card with an icon and label, plus two optional views looked up by id, to a
 * MindfulnessItem.SimpleItem. setItem is left to subclasses; getItem returns whatever the
 * protected item field holds, which stays null unless a subclass assigns it. Instances come from
 * inflating the item card layout, with the short inflate overload supplying the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.diet.graphql.LayoutIds;
import app.mindfulness.item.MindfulnessItem;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final MaterialTextView labelText;

    public final android.widget.FrameLayout titleContainer;

    public final android.view.View secondaryAction;
    protected MindfulnessItem.SimpleItem item;

    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount,

                              CardView cardView, AppCompatImageView iconView, MaterialTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.labelText = labelText;
        // Both lookups run after the superclass constructor and search root and its descendants;
        // each may leave its field null.
        this.titleContainer = root.findViewById(res.R.id.titleContainer);
        this.secondaryAction = root.findViewById(res.R.id.secondaryAction);
    }


    /**
     * A generated subclass implements this and decides how the item reaches the views.
     */
    public abstract void setItem(@Nullable MindfulnessItem.SimpleItem item);

    @Nullable
    public MindfulnessItem.SimpleItem getItem() {
        return item;
    }


    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the runtime maps the item card layout id to a subclass of this
        // type.
        return (ItemCardBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.item_card, root, attachToRoot, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
