/*
 * Wraps one TextFilterView passed in by a generated subclass; the binding observes no fields, so
 * onFieldChange answers false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView;

public abstract class TextFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextFilterView filterView;

    protected TextFilterBinding(Object bindingComponent, View root, int localFieldCount,
                             TextFilterView filterView) {
        super(bindingComponent, root, localFieldCount);
        // The view is stored as given.
        this.filterView = filterView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
