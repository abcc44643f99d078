/*
 * Declares the views and two variables of a detailed card for a concrete data-binding subclass,
 * which resolves the seven views and passes them to the protected constructor. The item and
 * expanded fields start null. The getters return only what a subclass setter stores in these
 * fields, since the setters here are abstract. Nothing in this class reads the variables or writes
 * to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.mindfulness.item.MindfulnessItem.WideDetailedItem;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of ItemCardBinding2: the views of item_mindfulness_wide_detailed and its variables.
 */
public abstract class ItemCardBinding2Base extends ViewDataBinding {

    @NonNull
    public final CardView itemCard;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final LinearLayout itemContent;

    @NonNull
    public final MaterialTextView summaryView;

    @NonNull
    public final MaterialTextView itemDetailsText;

    @NonNull
    public final MaterialTextView titleView;

    @Nullable
    protected WideDetailedItem item;

    /**
     * A boxed Boolean, so besides true and false it is null until something is set.
     */
    @Nullable
    protected Boolean expanded;

    protected ItemCardBinding2Base(Object bindingComponent, View root, int localFieldCount,
            CardView itemCard,
            AppCompatImageView imageView,
            ImageView itemIcon,
            LinearLayout itemContent,
            MaterialTextView summaryView,
            MaterialTextView itemDetailsText,
            MaterialTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.itemCard = itemCard;
        this.imageView = imageView;
        this.itemIcon = itemIcon;
        this.itemContent = itemContent;
        this.summaryView = summaryView;
        this.itemDetailsText = itemDetailsText;
        this.titleView = titleView;
    }

    /**
     * A subclass decides how a new item is stored and whether storing it triggers a rebind.
     */
    public abstract void setItem(@Nullable WideDetailedItem item);

    @Nullable
    public WideDetailedItem getItem() {
        return item;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }

    /**
     * No observable field is watched, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
