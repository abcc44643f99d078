/*
 * Holds typed references to the twenty-two views of a form layout as final fields set once in the
 * constructor. These include labels, two text inputs with their wrapping layouts, footer rows, a
 * button, a loader and an overlay. A subclass maps the inflated views and passes them here in
 * parameter order. This class adds no variables and reacts to no field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

/**
 * Base of FormScreenBinding: the views of activity_login.
 */
public abstract class FormScreenBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView formInfoText;

    @NonNull
    public final LinearLayout formSecondFooterRow;

    @NonNull
    public final LinearLayout formFirstFooterRow;

    @NonNull
    public final TextView formFooterText;

    @NonNull
    public final Button formButton;

    /**
     * A ConstraintLayout reference, separate from formButton, which is the Button itself.
     */
    @NonNull
    public final ConstraintLayout submitButton;

    @NonNull
    public final TextView formFirstLabel;

    @NonNull
    public final Space formFirstSpace;

    @NonNull
    public final TextView formHeaderText;

    /**
     * The edit text that holds the typed text. Hint and error display belong to
     * formFirstInputLayout, its wrapping TextInputLayout; the second input pairs with
     * formSecondInputLayout the same way.
     */
    @NonNull
    public final TextInputEditText formFirstInput;

    @NonNull
    public final TextInputEditText formSecondInput;

    @NonNull
    public final ImageView formOverlayImage;

    @NonNull
    public final TextInputLayout formFirstInputLayout;

    @NonNull
    public final TextInputLayout formSecondInputLayout;

    @NonNull
    public final TextView formSecondLabel;

    @NonNull
    public final Space formSecondSpace;

    @NonNull
    public final TextView formMiddleText;

    @NonNull
    public final RotateLoading offerLoader;

    @NonNull
    public final ScrollView formScrollView;

    @NonNull
    public final ConstraintLayout formOverlay;

    @NonNull
    public final TextView formBottomText;

    @NonNull
    public final TextView formOverlayText;

    /**
     * Each argument is stored unchanged in the field of the same name. Parameters are positional,
     * so adjacent arguments of the same type, such as the TextView labels, would swap silently if
     * a caller mixed up their order.
     */
    protected FormScreenBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView formInfoText,
            LinearLayout formSecondFooterRow,
            LinearLayout formFirstFooterRow,
            TextView formFooterText,
            Button formButton,
            ConstraintLayout submitButton,
            TextView formFirstLabel,
            Space formFirstSpace,
            TextView formHeaderText,
            TextInputEditText formFirstInput,
            TextInputEditText formSecondInput,
            ImageView formOverlayImage,
            TextInputLayout formFirstInputLayout,
            TextInputLayout formSecondInputLayout,
            TextView formSecondLabel,
            Space formSecondSpace,
            TextView formMiddleText,
            RotateLoading offerLoader,
            ScrollView formScrollView,
            ConstraintLayout formOverlay,
            TextView formBottomText,
            TextView formOverlayText) {
        super(bindingComponent, root, localFieldCount);
        this.formInfoText = formInfoText;
        this.formSecondFooterRow = formSecondFooterRow;
        this.formFirstFooterRow = formFirstFooterRow;
        this.formFooterText = formFooterText;
        this.formButton = formButton;
        this.submitButton = submitButton;
        this.formFirstLabel = formFirstLabel;
        this.formFirstSpace = formFirstSpace;
        this.formHeaderText = formHeaderText;
        this.formFirstInput = formFirstInput;
        this.formSecondInput = formSecondInput;
        this.formOverlayImage = formOverlayImage;
        this.formFirstInputLayout = formFirstInputLayout;
        this.formSecondInputLayout = formSecondInputLayout;
        this.formSecondLabel = formSecondLabel;
        this.formSecondSpace = formSecondSpace;
        this.formMiddleText = formMiddleText;
        this.offerLoader = offerLoader;
        this.formScrollView = formScrollView;
        this.formOverlay = formOverlay;
        this.formBottomText = formBottomText;
        this.formOverlayText = formOverlayText;
    }

    /**
     * Returns false for every local field change, so no field change triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
