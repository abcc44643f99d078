/*
 * Holds a single TickerView supplied by a generated subclass; with no observed fields, changes
 * never request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class TickerBinding extends ViewDataBinding {

    @NonNull
    public final TickerView tickerView;

    protected TickerBinding(Object bindingComponent, View root, int localFieldCount, TickerView tickerView) {
        super(bindingComponent, root, localFieldCount);
        this.tickerView = tickerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
