/*
 * Holds references to the six views of one onboarding screen: two buttons, a guideline, an image,
 * a Lottie animation and a text. A concrete subclass passes the views to the constructor, which
 * first lets ViewDataBinding set up the root and its field tracking and then stores each view in a
 * public final field for the screen's code to read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Base of OnboardingBinding: the views of fragment_start.
 */
public abstract class AbstractOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton onboardingSecondButton;

    @NonNull
    public final Button onboardingButton;

    @NonNull
    public final Guideline onboardingGuideline;

    @NonNull
    public final ImageView onboardingImage;

    @NonNull
    public final LottieAnimationView onboardingAnimation;

    @NonNull
    public final TextView onboardingText;

    protected AbstractOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton onboardingSecondButton,
            Button onboardingButton,
            Guideline onboardingGuideline,
            ImageView onboardingImage,
            LottieAnimationView onboardingAnimation,
            TextView onboardingText) {
        super(bindingComponent, root, localFieldCount);
        this.onboardingSecondButton = onboardingSecondButton;
        this.onboardingButton = onboardingButton;
        this.onboardingGuideline = onboardingGuideline;
        this.onboardingImage = onboardingImage;
        this.onboardingAnimation = onboardingAnimation;
        this.onboardingText = onboardingText;
    }

    /**
     * Returning false means a change to an observed field never asks for a rebind; this base class
     * declares no observable variables of its own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
