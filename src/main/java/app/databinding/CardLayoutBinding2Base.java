/*
 * Abstract holder for twelve views of a card item: a container FrameLayout, a CardView, a
 * ConstraintLayout, an AppCompatImageView icon, three ImageViews, a Button and four TextViews. A
 * subclass hands them over in order with its local field count, and the constructor stores each
 * one in the like-named final field and does nothing else. onFieldChange always returns false, so
 * no observed field change requests a rebind from this class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CardLayoutBinding2: the views of item_live.
 */
public abstract class CardLayoutBinding2Base extends ViewDataBinding {

    @NonNull
    public final FrameLayout cardContainer;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView cardHeaderText;

    @NonNull
    public final AppCompatImageView cardIcon;

    @NonNull
    public final ImageView cardBottomImage;

    @NonNull
    public final Button cardButton;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final ImageView cardTopImage;

    @NonNull
    public final TextView cardSubtitleText;

    @NonNull
    public final TextView cardTitleText;

    @NonNull
    public final TextView cardDescriptionText;

    /**
     * Three ImageViews and four TextViews share types, so swapping any of them in a subclass call
     * compiles and only shows up as text or images landing in the wrong place. cardIcon is typed
     * AppCompatImageView, narrower than the other images, so only that class can be passed for it.
     */
    protected CardLayoutBinding2Base(Object bindingComponent, View root, int localFieldCount,
            FrameLayout cardContainer,
            CardView cardView,
            ConstraintLayout cardLayout,
            TextView cardHeaderText,
            AppCompatImageView cardIcon,
            ImageView cardBottomImage,
            Button cardButton,
            ImageView cardImage,
            ImageView cardTopImage,
            TextView cardSubtitleText,
            TextView cardTitleText,
            TextView cardDescriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.cardView = cardView;
        this.cardLayout = cardLayout;
        this.cardHeaderText = cardHeaderText;
        this.cardIcon = cardIcon;
        this.cardBottomImage = cardBottomImage;
        this.cardButton = cardButton;
        this.cardImage = cardImage;
        this.cardTopImage = cardTopImage;
        this.cardSubtitleText = cardSubtitleText;
        this.cardTitleText = cardTitleText;
        this.cardDescriptionText = cardDescriptionText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
