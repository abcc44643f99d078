/*
 * Holds four view references of a card layout for a data-binding subclass, which resolves the
 * views and hands them to the protected constructor along with the root and its count of observed
 * fields. The fields are final, so they are set once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of ImageCardBinding: the views of item_mindfulness_wide.
 */
public abstract class ImageCardBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageCardContent;

    @NonNull
    public final AppCompatImageView imageCardIcon;

    @NonNull
    public final MaterialTextView imageCardSubtitle;

    @NonNull
    public final MaterialTextView imageCardTitle;

    protected ImageCardBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout imageCardContent,
            AppCompatImageView imageCardIcon,
            MaterialTextView imageCardSubtitle,
            MaterialTextView imageCardTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageCardContent = imageCardContent;
        this.imageCardIcon = imageCardIcon;
        this.imageCardSubtitle = imageCardSubtitle;
        this.imageCardTitle = imageCardTitle;
    }

    /**
     * Returns false for every field change, so no observed field ever marks this binding dirty on
     * its own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
