/*
 * Exposes the views of a long form layout: text labels, input fields with their TextInputLayouts,
 * a gender spinner, a checkbox, spacers, an avatar image, a loading indicator and the scroll view
 * around them. Thirty-one views arrive through the constructor and are stored unchanged in
 * non-null fields. Thirteen more are searched for in the root afterwards: sign-up and sign-in
 * buttons, email, password and name inputs with their layouts, and error labels. Those thirteen
 * may be null when the inflated layout lacks them. Field changes never trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final LinearLayout formRowStart;

    @NonNull
    public final LinearLayout formRowEnd;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final android.widget.CheckBox rememberCheckBox;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fieldsLayout;

    @NonNull
    public final TextView labelText;

    /**
     * This and the other two Space fields only take up room in the layout; they show no content to
     * read or set.
     */
    @NonNull
    public final Space spacerStart;

    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.widget.Spinner genderSpinner;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText surnameInput;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout surnameLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;

    @NonNull
    public final android.widget.TextView heightText;

    @NonNull
    public final Space spacerEnd;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final android.widget.TextView ageText;

    @NonNull
    public final android.widget.TextView goalText;

    @NonNull
    public final Space spacerBottom;

    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Custom loading indicator from the app's components package; only the reference is held here.
     */
    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView notesText;

    @NonNull
    public final TextView hintFooterText;

    /**
     * Starts the thirteen optional fields, each assigned from a findViewById call in the
     * constructor and possibly null.
     */
    public final com.google.android.material.button.MaterialButton buttonSignUp;

    public final com.google.android.material.button.MaterialButton buttonSignIn;

    public final android.widget.TextView checkBoxTermsText;

    /**
     * Separate from emailInput above: that one is passed in as non-null, while this one is looked
     * up by its own id and may be absent.
     */
    public final com.google.android.material.textfield.TextInputEditText inputEmail;

    public final com.google.android.material.textfield.TextInputEditText inputPassword;

    /**
     * Pairs with inputPassword; layoutEmail and layoutName below follow the same input-plus-layout
     * pattern for email and name.
     */
    public final com.google.android.material.textfield.TextInputLayout layoutPassword;

    public final com.google.android.material.textfield.TextInputEditText inputName;

    /**
     * The error labels for the whole form and for each field are also optional lookups, so showing
     * an error needs a null check first.
     */
    public final android.widget.TextView authErrorLabel;

    public final android.widget.TextView emailErrorLabel;

    public final com.google.android.material.textfield.TextInputLayout layoutEmail;

    public final android.widget.TextView nameErrorLabel;

    public final com.google.android.material.textfield.TextInputLayout layoutName;

    public final android.widget.TextView passwordErrorLabel;

    /**
     * Thirty-one views in a fixed order. Several runs share a type, such as the three
     * TextInputEditText and three TextInputLayout parameters, so swapped arguments compile but
     * bind the wrong view.
     */
    protected ProfileFormBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleText, LinearLayout formRowStart, LinearLayout formRowEnd, TextView hintText,
                                 Button submitButton, CheckBox rememberCheckBox, TextView errorText,
                                 ConstraintLayout fieldsLayout, TextView labelText, Space spacerStart, TextView captionText,
                                 Spinner genderSpinner, TextInputEditText nameInput, TextInputEditText surnameInput,
                                 TextInputEditText emailInput, ImageView avatarImage, TextInputLayout nameLayout, TextInputLayout surnameLayout,
                                 TextInputLayout emailLayout, TextView heightText, Space spacerEnd, TextView statusText, TextView ageText, TextView goalText,
                                 Space spacerBottom, TextView footerText, pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingView, ScrollView scrollView,
                                 ConstraintLayout contentLayout, TextView notesText, TextView hintFooterText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.formRowStart = formRowStart;
        this.formRowEnd = formRowEnd;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.rememberCheckBox = rememberCheckBox;
        this.errorText = errorText;
        this.fieldsLayout = fieldsLayout;
        this.labelText = labelText;
        this.spacerStart = spacerStart;
        this.captionText = captionText;
        this.genderSpinner = genderSpinner;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.emailInput = emailInput;
        this.avatarImage = avatarImage;
        this.nameLayout = nameLayout;
        this.surnameLayout = surnameLayout;
        this.emailLayout = emailLayout;
        this.heightText = heightText;
        this.spacerEnd = spacerEnd;
        this.statusText = statusText;
        this.ageText = ageText;
        this.goalText = goalText;
        this.spacerBottom = spacerBottom;
        this.footerText = footerText;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.notesText = notesText;
        this.hintFooterText = hintFooterText;
        // Lookups run only after every passed-in field is set; findViewById searches root and its
        // descendants and returns null for any id the layout lacks.
        this.buttonSignUp = root.findViewById(res.R.id.buttonSignUp);
        this.buttonSignIn = root.findViewById(res.R.id.buttonSignIn);
        this.checkBoxTermsText = root.findViewById(res.R.id.checkBoxTermsText);
        this.inputEmail = root.findViewById(res.R.id.inputEmail);
        this.inputPassword = root.findViewById(res.R.id.inputPassword);
        this.layoutPassword = root.findViewById(res.R.id.layoutPassword);
        this.inputName = root.findViewById(res.R.id.inputName);
        this.authErrorLabel = root.findViewById(res.R.id.authErrorLabel);
        this.emailErrorLabel = root.findViewById(res.R.id.emailErrorLabel);
        this.layoutEmail = root.findViewById(res.R.id.layoutEmail);
        this.nameErrorLabel = root.findViewById(res.R.id.nameErrorLabel);
        this.layoutName = root.findViewById(res.R.id.layoutName);
        this.passwordErrorLabel = root.findViewById(res.R.id.passwordErrorLabel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this answers false.
        return false;
    }
}
