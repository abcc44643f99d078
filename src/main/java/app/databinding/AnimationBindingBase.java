/*
 * Abstract holder for a title TextView, a LottieAnimationView and a message TextView. A subclass
 * finds the views and passes them, with its local field count, to the constructor, which only
 * stores them. onFieldChange always returns false, so no observed field change from this class
 * triggers a rebind.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of AnimationBinding: the views of activity_loading.
 */
public abstract class AnimationBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView animationTitle;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final android.widget.TextView animationMessage;

    protected AnimationBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView animationTitle,
            LottieAnimationView animationView,
            android.widget.TextView animationMessage) {
        // localFieldCount is passed through unchanged and sizes the base class's observer slots.
        super(bindingComponent, root, localFieldCount);
        this.animationTitle = animationTitle;
        this.animationView = animationView;
        this.animationMessage = animationMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
