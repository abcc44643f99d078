/*
 * Abstract data binding for an exercise card: it exposes nine views of the card as final public
 * fields and keeps the bound Exercise. A subclass passes the root and the views to the constructor
 * and implements setExercise. getExercise returns mExercise, so setExercise must store into that
 * field for the getter to see the value.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.display.DurationFormatter2;
import app.training2.Exercise;

/**
 * Base of ExerciseCardBinding: the views of item_exercise and its variables.
 */
public abstract class ViewBindingBase3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout completedBadge;

    @NonNull
    public final CardView cardBackground;

    @NonNull
    public final FrameLayout cardRoot;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView cardContent;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View cardContainer;

    /**
     * Null until a subclass sets it; getExercise returns it as is.
     */
    @Nullable
    protected Exercise mExercise;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged; the remaining
     * arguments become the view fields in the same order.
     */
    protected ViewBindingBase3(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout completedBadge,
            CardView cardBackground,
            FrameLayout cardRoot,
            ImageView image,
            ImageView cardContent,
            TextView textDuration,
            TextView textDescription,
            TextView textView,
            View cardContainer) {
        super(bindingComponent, root, localFieldCount);
        this.completedBadge = completedBadge;
        this.cardBackground = cardBackground;
        this.cardRoot = cardRoot;
        this.image = image;
        this.cardContent = cardContent;
        this.textDuration = textDuration;
        this.textDescription = textDescription;
        this.textView = textView;
        this.cardContainer = cardContainer;
    }

    public abstract void setExercise(@Nullable Exercise exercise);

    @Nullable
    public Exercise getExercise() {
        return mExercise;
    }

    /**
     * No observed field is handled here: false tells data binding that the change needs no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
