/*
 * Gives typed access to the lottie_status layout's LottieAnimationView, ConstraintLayout container
 * and title text, each stored once by the subclass constructor. bind and bindWith attach a binding
 * to an existing lottie_status root through ViewDataBinding.bind and cast the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieStatusBinding extends ViewDataBinding {

    public final LottieAnimationView animation;

    public final ConstraintLayout container;

    public final MaterialTextView title;

    protected LottieStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animation, ConstraintLayout container,
            MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.container = container;
        this.title = title;
    }

    public static LottieStatusBinding bind(View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieStatusBinding bindWith(View view, Object component) {
        return (LottieStatusBinding) ViewDataBinding.bind(component, view, LayoutIds.lottie_status);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
