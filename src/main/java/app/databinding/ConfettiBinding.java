/*
 * Groups the views of a layout built around a confetti view: a header with close and share icons,
 * a content area with six text views, a footer, and an action button. A generated subclass
 * resolves every view and passes it in. The constructor stores each one without touching it.
 * Nothing is observed, so field changes never trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ConfettiBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final MaterialTextView benefitText;

    @NonNull
    public final MaterialTextView ctaText;

    @NonNull
    public final KonfettiView confettiView;

    /**
     * Parameter order differs from field declaration order, with contentLayout arriving sixth; the
     * six MaterialTextView parameters share a type, so passing two of them in swapped order
     * compiles but puts each view in the wrong field.
     */
    protected ConfettiBinding(Object bindingComponent, View root, int localFieldCount,
                              MaterialButton actionButton, ConstraintLayout headerLayout, AppCompatImageView closeIcon,
                              AppCompatImageView shareIcon, LinearLayout footerLayout, ConstraintLayout contentLayout, MaterialTextView titleText,
                              MaterialTextView subtitleText, MaterialTextView priceText, MaterialTextView bodyText,
                              MaterialTextView benefitText, MaterialTextView ctaText, KonfettiView confettiView) {
        super(bindingComponent,root,localFieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.bodyText = bodyText;
        this.benefitText = benefitText;
        this.ctaText = ctaText;
        this.confettiView = confettiView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime no observed field changed.
        return false;
    }
}
