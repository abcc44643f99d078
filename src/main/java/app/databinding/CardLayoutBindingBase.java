/*
 * Abstract holder for a card's CardView, ImageView, content ConstraintLayout and two TextViews. A
 * subclass passes them with its local field count, and the constructor stores them unchanged.
 * Because onFieldChange returns false, this class never turns an observed field change into a
 * rebind.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CardLayoutBinding: the views of item_calendar_day_off_mindfulness.
 */
public abstract class CardLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.ImageView cardImage;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardContent;

    @NonNull
    public final android.widget.TextView cardSubtitle;

    @NonNull
    public final android.widget.TextView cardTitle;

    /**
     * cardSubtitle comes before cardTitle. Both are TextViews, so passing them the other way round
     * compiles and swaps the two texts.
     */
    protected CardLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.cardview.widget.CardView cardView,
            android.widget.ImageView cardImage,
            androidx.constraintlayout.widget.ConstraintLayout cardContent,
            android.widget.TextView cardSubtitle,
            android.widget.TextView cardTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.cardImage = cardImage;
        this.cardContent = cardContent;
        this.cardSubtitle = cardSubtitle;
        this.cardTitle = cardTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
