/*
 * Holds the nameText view and the ExerciseSet item for a subclass, which supplies setItem and does
 * the actual binding; getItem only reads back whatever the subclass last stored in item.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import app.training2.ExerciseSet;

/**
 * Base of NameTextBinding: the views of item_exercise_group and its variables.
 */
public abstract class NameTextBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Starts null and is written only by the subclass's setItem.
     */
    @Nullable
    protected ExerciseSet item;

    protected NameTextBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setItem(@Nullable ExerciseSet item);

    @Nullable
    public ExerciseSet getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

}
