/*
 * Holds typed references to the views of the confetti_screen layout, so callers reach a button,
 * two images, a list, nine text views and a confetti view without looking them up. A subclass
 * constructor locates the views and passes them to this base constructor, which stores each one
 * once in a final field. bind attaches a binding to an already inflated view through the data
 * binding library, using its default component. No observable fields are watched, so a field
 * change never triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.graphql.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ConfettiScreenBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final RecyclerView recyclerView;

    public final MaterialTextView titleFirst;

    public final MaterialTextView titleSecond;

    public final MaterialTextView titleThird;

    public final MaterialTextView titleFourth;

    public final MaterialTextView titleFifth;

    public final MaterialTextView titleSixth;

    public final MaterialTextView titleSeventh;

    public final MaterialTextView titleEighth;

    public final MaterialTextView titleNinth;

    public final KonfettiView confettiView;

    /**
     * Views arrive in the order the subclass resolves them; _localFieldCount is handed to
     * ViewDataBinding, which uses it to size its slots for observed fields.
     */
    protected ConfettiScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, ImageView imageFirst, ImageView imageSecond,
            RecyclerView recyclerView, MaterialTextView titleFirst, MaterialTextView titleSecond,
            MaterialTextView titleThird, MaterialTextView titleFourth,
            MaterialTextView titleFifth, MaterialTextView titleSixth,
            MaterialTextView titleSeventh, MaterialTextView titleEighth,
            MaterialTextView titleNinth, KonfettiView confettiView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.recyclerView = recyclerView;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
        this.titleFifth = titleFifth;
        this.titleSixth = titleSixth;
        this.titleSeventh = titleSeventh;
        this.titleEighth = titleEighth;
        this.titleNinth = titleNinth;
        this.confettiView = confettiView;
    }

    /**
     * Delegates to bindWith with DataBindingUtil's default component; the view is expected to be
     * the root of a confetti_screen layout, since the result is cast to this type.
     */
    public static ConfettiScreenBinding bind(View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfettiScreenBinding bindWith(View view, Object component) {
        return (ConfettiScreenBinding) ViewDataBinding.bind(component, view, LayoutIds.confetti_screen);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no watched field changed anything bound, so
        // no rebind is scheduled.
        return false;
    }
}
