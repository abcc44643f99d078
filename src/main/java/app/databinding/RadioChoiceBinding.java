/*
 * Holds a confirm button, a radio group of options and a description text passed in by a generated
 * subclass; nothing is observed, so field changes never lead to a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioChoiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final android.widget.RadioGroup optionsGroup;

    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * The three views are stored as given; the constructor does not inspect or change them.
     */
    protected RadioChoiceBinding(Object bindingComponent, View root, int localFieldCount,
                                 Button confirmButton, RadioGroup optionsGroup, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.optionsGroup = optionsGroup;
        this.descriptionText = descriptionText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
