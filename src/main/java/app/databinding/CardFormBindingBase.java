/*
 * Abstract holder for a form screen's views: a header ConstraintLayout with an image, a title, a
 * subtitle and a hint, an EditText, a button, a NestedScrollView, and five option groups that each
 * have a CardView, a LinearLayout, an ImageView and a TextView. A subclass passes all twenty-eight
 * views plus its local field count to the constructor, which stores them and does nothing else.
 * onFieldChange always returns false, so observed field changes never request a rebind through
 * this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of CardFormBinding: the views of fragment_workout_interrupted.
 */
public abstract class CardFormBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialButton formButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formHeader;

    /**
     * Option fields run third, first, fourth, second, fifth rather than first to fifth, and the
     * constructor's parameters follow the same order.
     */
    @NonNull
    public final androidx.cardview.widget.CardView optionThirdCard;

    @NonNull
    public final androidx.cardview.widget.CardView optionFirstCard;

    @NonNull
    public final androidx.cardview.widget.CardView optionFourthCard;

    @NonNull
    public final androidx.cardview.widget.CardView optionSecondCard;

    @NonNull
    public final androidx.cardview.widget.CardView optionFifthCard;

    /**
     * formInput is the only editable view here; nothing in this class reads or writes its text, so
     * callers work with it through this field.
     */
    @NonNull
    public final android.widget.EditText formInput;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView optionThirdImage;

    @NonNull
    public final ImageView optionFirstImage;

    @NonNull
    public final ImageView optionFourthImage;

    @NonNull
    public final ImageView optionSecondImage;

    @NonNull
    public final ImageView optionFifthImage;

    @NonNull
    public final android.widget.LinearLayout optionThirdLayout;

    @NonNull
    public final android.widget.LinearLayout optionFirstLayout;

    @NonNull
    public final android.widget.LinearLayout optionFourthLayout;

    @NonNull
    public final android.widget.LinearLayout optionSecondLayout;

    @NonNull
    public final android.widget.LinearLayout optionFifthLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView formScroll;

    @NonNull
    public final android.widget.TextView formHint;

    /**
     * formSubtitle and formTitle are MaterialTextView, while the hint and the option texts are
     * plain TextView, so only these two fields accept MaterialTextView-specific calls.
     */
    @NonNull
    public final MaterialTextView formSubtitle;

    @NonNull
    public final android.widget.TextView optionThirdText;

    @NonNull
    public final android.widget.TextView optionFirstText;

    @NonNull
    public final android.widget.TextView optionFourthText;

    @NonNull
    public final android.widget.TextView optionSecondText;

    @NonNull
    public final MaterialTextView formTitle;

    @NonNull
    public final android.widget.TextView optionFifthText;

    /**
     * The twenty-eight view parameters are positional, and many share a type: five CardViews, six
     * ImageViews, five LinearLayouts and five plain TextViews. A subclass call that swaps two of
     * them still compiles and simply stores the wrong view. For example, passing optionFirstCard
     * where optionThirdCard is expected makes optionThirdCard refer to the first option's card.
     */
    protected CardFormBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialButton formButton,
            androidx.constraintlayout.widget.ConstraintLayout formHeader,
            androidx.cardview.widget.CardView optionThirdCard,
            androidx.cardview.widget.CardView optionFirstCard,
            androidx.cardview.widget.CardView optionFourthCard,
            androidx.cardview.widget.CardView optionSecondCard,
            androidx.cardview.widget.CardView optionFifthCard,
            android.widget.EditText formInput,
            ImageView headerImage,
            ImageView optionThirdImage,
            ImageView optionFirstImage,
            ImageView optionFourthImage,
            ImageView optionSecondImage,
            ImageView optionFifthImage,
            android.widget.LinearLayout optionThirdLayout,
            android.widget.LinearLayout optionFirstLayout,
            android.widget.LinearLayout optionFourthLayout,
            android.widget.LinearLayout optionSecondLayout,
            android.widget.LinearLayout optionFifthLayout,
            androidx.core.widget.NestedScrollView formScroll,
            android.widget.TextView formHint,
            MaterialTextView formSubtitle,
            android.widget.TextView optionThirdText,
            android.widget.TextView optionFirstText,
            android.widget.TextView optionFourthText,
            android.widget.TextView optionSecondText,
            MaterialTextView formTitle,
            android.widget.TextView optionFifthText) {
        // localFieldCount is passed through untouched, since this class observes nothing itself.
        super(bindingComponent, root, localFieldCount);
        this.formButton = formButton;
        this.formHeader = formHeader;
        this.optionThirdCard = optionThirdCard;
        this.optionFirstCard = optionFirstCard;
        this.optionFourthCard = optionFourthCard;
        this.optionSecondCard = optionSecondCard;
        this.optionFifthCard = optionFifthCard;
        this.formInput = formInput;
        this.headerImage = headerImage;
        this.optionThirdImage = optionThirdImage;
        this.optionFirstImage = optionFirstImage;
        this.optionFourthImage = optionFourthImage;
        this.optionSecondImage = optionSecondImage;
        this.optionFifthImage = optionFifthImage;
        this.optionThirdLayout = optionThirdLayout;
        this.optionFirstLayout = optionFirstLayout;
        this.optionFourthLayout = optionFourthLayout;
        this.optionSecondLayout = optionSecondLayout;
        this.optionFifthLayout = optionFifthLayout;
        this.formScroll = formScroll;
        this.formHint = formHint;
        this.formSubtitle = formSubtitle;
        this.optionThirdText = optionThirdText;
        this.optionFirstText = optionFirstText;
        this.optionFourthText = optionFourthText;
        this.optionSecondText = optionSecondText;
        this.formTitle = formTitle;
        this.optionFifthText = optionFifthText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
