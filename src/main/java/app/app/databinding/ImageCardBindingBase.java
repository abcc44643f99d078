package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import res.R;

/**
 * Base of ImageCardBinding: the views of item_mindfulness_wide.
 */
public abstract class ImageCardBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageCardContent;

    @NonNull
    public final AppCompatImageView imageCardIcon;

    @NonNull
    public final MaterialTextView imageCardSubtitle;

    @NonNull
    public final MaterialTextView imageCardTitle;

    protected ImageCardBindingBase(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout imageCardContent,
            AppCompatImageView imageCardIcon,
            MaterialTextView imageCardSubtitle,
            MaterialTextView imageCardTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageCardContent = imageCardContent;
        this.imageCardIcon = imageCardIcon;
        this.imageCardSubtitle = imageCardSubtitle;
        this.imageCardTitle = imageCardTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ImageCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImageCardBindingBase>inflateInternal(inflater, R.layout.item_mindfulness_wide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ImageCardBindingBase>inflateInternal(inflater, R.layout.item_mindfulness_wide, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ImageCardBindingBase bind(@NonNull View view) {
        return (ImageCardBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mindfulness_wide);
    }
}
