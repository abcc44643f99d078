/*
 * Collects the views of a form layout: two labels, an input field, a login button, three
 * LinearLayout groups, three text links, a divider and two ConstraintLayouts, all passed in by a
 * generated subclass. Seven more views are found by searching the root after the superclass runs:
 * a title, a weight input, a continue button, validation text, a unit label, and metric and
 * imperial buttons. Those seven may be null if the root tree lacks them, while the passed-in views
 * are marked non-null. No fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final LinearLayout socialLayout;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final LinearLayout linksLayout;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    public final android.widget.TextView titleText;

    public final android.widget.EditText etWeight;

    public final com.google.android.material.button.MaterialButton continueButton;

    public final android.widget.TextView validationText;

    public final android.widget.TextView unitLabel;

    public final com.google.android.material.button.MaterialButton btnMetric;

    public final com.google.android.material.button.MaterialButton btnImperial;



    /**
     * Parameter order differs from field order: inputField comes sixth here but is declared first.
     * Neighbouring parameters share a type, such as the three LinearLayouts and the three link
     * TextViews, so a swapped argument compiles and binds the wrong view.
     */
    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount,
                          TextView emailLabel, TextView passwordLabel, AppCompatButton loginButton, ConstraintLayout formLayout,
                          ConstraintLayout headerLayout, EditText inputField, LinearLayout socialLayout,
                          LinearLayout buttonsLayout, LinearLayout linksLayout, TextView registerText,
                          TextView forgotText, TextView termsText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.emailLabel = emailLabel;
        this.passwordLabel = passwordLabel;
        this.loginButton = loginButton;
        this.formLayout = formLayout;
        this.headerLayout = headerLayout;
        this.inputField = inputField;
        this.socialLayout = socialLayout;
        this.buttonsLayout = buttonsLayout;
        this.linksLayout = linksLayout;
        this.registerText = registerText;
        this.forgotText = forgotText;
        this.termsText = termsText;
        this.dividerView = dividerView;
        // Each findViewById searches root and its descendants and returns null when no view has
        // that id, so callers must check these fields before use.
        this.titleText = root.findViewById(res.R.id.titleText);
        this.etWeight = root.findViewById(res.R.id.etWeight);
        this.continueButton = root.findViewById(res.R.id.continueButton);
        this.validationText = root.findViewById(res.R.id.validationText);
        this.unitLabel = root.findViewById(res.R.id.unitLabel);
        this.btnMetric = root.findViewById(res.R.id.btnMetric);
        this.btnImperial = root.findViewById(res.R.id.btnImperial);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this answers false.
        return false;
    }
}
