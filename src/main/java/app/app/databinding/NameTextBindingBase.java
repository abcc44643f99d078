package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.training2.ExerciseSet;
import res.R;

/**
 * Base of NameTextBinding: the views of item_exercise_group and its variables.
 */
public abstract class NameTextBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameText;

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
        return false;
    }

    @NonNull
    public static NameTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NameTextBindingBase>inflateInternal(inflater, R.layout.item_exercise_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NameTextBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<NameTextBindingBase>inflateInternal(inflater, R.layout.item_exercise_group, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NameTextBindingBase bind(@NonNull View view) {
        return (NameTextBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_exercise_group);
    }
}
