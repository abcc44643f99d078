/*
 * Gives typed access to the grid's layout, two cards, three images, three titles and a separator,
 * all handed in by a generated subclass and held in final fields. The model field holds an
 * Exercise for subclasses to use when binding; this class neither sets nor reads it.
 * Observed-field changes are never acted on.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.training2.Exercise;

public abstract class CardGridBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout gridLayout;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final TextView rightTitle;

    @NonNull
    public final View separatorView;

    /**
     * Null until a subclass assigns it; being protected, only subclasses and this package can
     * reach it directly.
     */
    @Nullable
    protected Exercise model;

    protected CardGridBinding(Object bindingComponent, View root, int localFieldCount,
                             ConstraintLayout gridLayout, CardView leftCard, CardView rightCard, ImageView leftImage,
                             ImageView centerImage, ImageView rightImage, TextView leftTitle, TextView centerTitle,
                             TextView rightTitle, View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.gridLayout = gridLayout;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.leftTitle = leftTitle;
        this.centerTitle = centerTitle;
        this.rightTitle = rightTitle;
        this.separatorView = separatorView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false signals that no observed field changed in a way that needs a rebind.
        return false;
    }
}
