package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import res.R;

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
        super(bindingComponent, root, localFieldCount);
        this.animationTitle = animationTitle;
        this.animationView = animationView;
        this.animationMessage = animationMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static AnimationBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AnimationBindingBase>inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AnimationBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<AnimationBindingBase>inflateInternal(inflater, R.layout.activity_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AnimationBindingBase bind(@NonNull View view) {
        return (AnimationBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_loading);
    }
}
