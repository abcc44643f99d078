/*
 * Holds the nine views of a content layout: a button, an image, a LinearLayout, four Space views
 * and two texts. A concrete subclass passes them all to the constructor, which runs
 * ViewDataBinding's setup before storing each in a public final field. No variables are bound and
 * field changes never request a rebind, so any change to these views comes from code that reads
 * the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SpaceLayoutBinding: the views of activity_synchronization.
 */
public abstract class AbstractSpaceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button spaceLayoutButton;

    @NonNull
    public final ImageView spaceLayoutImage;

    @NonNull
    public final LinearLayout spaceLayoutContent;

    /**
     * Space draws nothing, so the four Space fields are useful only for their layout parameters or
     * visibility.
     */
    @NonNull
    public final Space spaceLayoutFirstSpace;

    @NonNull
    public final Space spaceLayoutThirdSpace;

    @NonNull
    public final Space spaceLayoutFourthSpace;

    @NonNull
    public final Space spaceLayoutSecondSpace;

    @NonNull
    public final TextView spaceLayoutSecondText;

    @NonNull
    public final TextView spaceLayoutFirstText;

    /**
     * The four Space parameters share one type, and so do the two TextView ones, so their order is
     * checked only by position: a swapped pair compiles and stores the wrong view in each field.
     */
    protected AbstractSpaceLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            Button spaceLayoutButton,
            ImageView spaceLayoutImage,
            LinearLayout spaceLayoutContent,
            Space spaceLayoutFirstSpace,
            Space spaceLayoutThirdSpace,
            Space spaceLayoutFourthSpace,
            Space spaceLayoutSecondSpace,
            TextView spaceLayoutSecondText,
            TextView spaceLayoutFirstText) {
        super(bindingComponent, root, localFieldCount);
        this.spaceLayoutButton = spaceLayoutButton;
        this.spaceLayoutImage = spaceLayoutImage;
        this.spaceLayoutContent = spaceLayoutContent;
        this.spaceLayoutFirstSpace = spaceLayoutFirstSpace;
        this.spaceLayoutThirdSpace = spaceLayoutThirdSpace;
        this.spaceLayoutFourthSpace = spaceLayoutFourthSpace;
        this.spaceLayoutSecondSpace = spaceLayoutSecondSpace;
        this.spaceLayoutSecondText = spaceLayoutSecondText;
        this.spaceLayoutFirstText = spaceLayoutFirstText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
