/*
 * Holds the card, image and three text views of a stats item, so a subclass can pass them once and
 * callers can read them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * The three TextView parameters share a type. Passing them in any order other than title,
     * subtitle, value still compiles but wires the wrong views to the fields.
     */
    protected ItemStatsBinding(Object _bindingComponent, View _root,
                               int _localFieldCount,
                               CardView cardView,
                               ImageView imageView,
                               TextView titleText,
                               TextView subtitleText,
                               TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
