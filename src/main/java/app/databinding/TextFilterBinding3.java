/*
 * Holds one TextFilterView from a bound layout; a subclass passes it in, and the constructor
 * stores it once after ViewDataBinding has the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView;

public abstract class TextFilterBinding3 extends ViewDataBinding {

    public final TextFilterView filter;

    protected TextFilterBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextFilterView filter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filter = filter;
    }

}
