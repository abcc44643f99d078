/*
 * Holds the views of an age-entry form for data binding: a next button, an age text field, an
 * error text and a title, placed within two constraint layouts and an input row. Subclasses pass
 * every view through the constructor, and the fields are final, so a binding keeps the same views
 * for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LoginFormBinding2: the views of fragment_age.
 */
public abstract class AbstractLoginFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final ConstraintLayout loginFormContent;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText ageInput;

    @NonNull
    public final LinearLayout loginFormInputRow;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView formTitle;

    /**
     * Callers pass the views by position in this order, so adding or reordering a parameter
     * changes every caller.
     */
    protected AbstractLoginFormBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton nextButton,
            ConstraintLayout loginFormContent,
            ConstraintLayout rootLayout,
            EditText ageInput,
            LinearLayout loginFormInputRow,
            TextView errorText,
            TextView formTitle) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.loginFormContent = loginFormContent;
        this.rootLayout = rootLayout;
        this.ageInput = ageInput;
        this.loginFormInputRow = loginFormInputRow;
        this.errorText = errorText;
        this.formTitle = formTitle;
    }

    /**
     * Returns false for every change: the layout binds no observable fields, so nothing triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
