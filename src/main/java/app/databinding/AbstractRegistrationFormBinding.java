/*
 * Holds the views of a height-entry form: two unit choices, three text inputs with their row
 * containers, an error text, a next button and several message texts, containers and a divider. A
 * concrete subclass supplies every view through the constructor, which runs ViewDataBinding's
 * setup first and then stores each one in a public final field. No variables are bound, so the
 * screen's code reads and changes these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of RegistrationFormBinding: the views of fragment_height.
 */
public abstract class AbstractRegistrationFormBinding extends ViewDataBinding {

    /**
     * btnMetric and btnImperial are typed as TextView, not as a button class, so only TextView and
     * View methods are reachable through them.
     */
    @NonNull
    public final TextView btnMetric;

    @NonNull
    public final TextView btnImperial;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout registrationFormContent;

    /**
     * The three EditText fields are the only input views here; with no bound variables, their text
     * has to be read from the views themselves.
     */
    @NonNull
    public final EditText etHeightCm;

    @NonNull
    public final EditText etHeightFt;

    @NonNull
    public final EditText etHeightIn;

    @NonNull
    public final FrameLayout registrationFormFrame;

    @NonNull
    public final LinearLayout registrationFormThirdRow;

    @NonNull
    public final LinearLayout llHeightImperial;

    @NonNull
    public final LinearLayout llHeightMetric;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView registrationFormSecondMessage;

    @NonNull
    public final TextView formTitle;

    @NonNull
    public final TextView registrationFormFourthMessage;

    @NonNull
    public final TextView registrationFormThirdMessage;

    @NonNull
    public final View registrationFormDivider;

    protected AbstractRegistrationFormBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnMetric,
            TextView btnImperial,
            AppCompatButton btnNext,
            ConstraintLayout rootLayout,
            ConstraintLayout registrationFormContent,
            EditText etHeightCm,
            EditText etHeightFt,
            EditText etHeightIn,
            FrameLayout registrationFormFrame,
            LinearLayout registrationFormThirdRow,
            LinearLayout llHeightImperial,
            LinearLayout llHeightMetric,
            TextView tvError,
            TextView registrationFormSecondMessage,
            TextView formTitle,
            TextView registrationFormFourthMessage,
            TextView registrationFormThirdMessage,
            View registrationFormDivider) {
        super(bindingComponent, root, localFieldCount);
        this.btnMetric = btnMetric;
        this.btnImperial = btnImperial;
        this.btnNext = btnNext;
        this.rootLayout = rootLayout;
        this.registrationFormContent = registrationFormContent;
        this.etHeightCm = etHeightCm;
        this.etHeightFt = etHeightFt;
        this.etHeightIn = etHeightIn;
        this.registrationFormFrame = registrationFormFrame;
        this.registrationFormThirdRow = registrationFormThirdRow;
        this.llHeightImperial = llHeightImperial;
        this.llHeightMetric = llHeightMetric;
        this.tvError = tvError;
        this.registrationFormSecondMessage = registrationFormSecondMessage;
        this.formTitle = formTitle;
        this.registrationFormFourthMessage = registrationFormFourthMessage;
        this.registrationFormThirdMessage = registrationFormThirdMessage;
        this.registrationFormDivider = registrationFormDivider;
    }

    /**
     * No observable fields are declared, so a field-change callback never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
