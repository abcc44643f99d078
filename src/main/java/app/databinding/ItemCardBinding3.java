/*
 * Holds the views of a card item layout. Eleven views come in through the constructor from a
 * subclass, and ten more are looked up by id under the root while the object is built. The static
 * inflate methods inflate LayoutIds.item_card3 through ViewDataBinding and cast the resulting
 * binding to this type. The three-argument form supplies the default binding component itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemCardBinding3 extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final ImageView imageView2;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final MaterialTextView materialTextView;
    public final View divider;

    /**
     * These fields are not constructor parameters. Each is filled by findViewById on the root and
     * stays null when the inflated layout has no view with that id.
     */
    public final android.widget.TextView captionText;

    public final android.widget.ImageView ivProgram;

    public final android.widget.TextView tvDifficulty;

    public final android.widget.LinearLayout llTags;

    public final android.widget.TextView descriptionText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView valueText;

    public final android.widget.TextView tvActiveProgramLabel;

    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public final androidx.cardview.widget.CardView cvProgram;

    protected ItemCardBinding3(Object _bindingComponent, View _root,
                               int _localFieldCount,
                               ConstraintLayout constraintLayout,
                               CardView cardView,
                               ImageView imageView,
                               LinearLayout linearLayout,
                               ImageView imageView2,
                               TextView textView,
                               TextView textView2,
                               TextView textView3,
                               TextView textView4,
                               MaterialTextView materialTextView,
                               View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.materialTextView = materialTextView;
        this.divider = divider;
        // The lookups run once, after the supplied views are stored. findViewById searches the
        // root and its descendants, so a view added to the tree later is not picked up. The
        // generic findViewById casts to the field's type, so a view with a matching id but a
        // different class throws ClassCastException here.
        this.captionText = _root.findViewById(res.R.id.captionText);
        this.ivProgram = _root.findViewById(res.R.id.ivProgram);
        this.tvDifficulty = _root.findViewById(res.R.id.tvDifficulty);
        this.llTags = _root.findViewById(res.R.id.llTags);
        this.descriptionText = _root.findViewById(res.R.id.descriptionText);
        this.subtitleText = _root.findViewById(res.R.id.subtitleText);
        this.valueText = _root.findViewById(res.R.id.valueText);
        this.tvActiveProgramLabel = _root.findViewById(res.R.id.tvActiveProgramLabel);
        this.clRoot = _root.findViewById(res.R.id.clRoot);
        this.cvProgram = _root.findViewById(res.R.id.cvProgram);
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(), the
     * component registered through DataBindingUtil.setDefaultComponent, if any.
     */
    public static ItemCardBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ItemCardBinding3.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                           Object bindingComponent) {
        // inflateInternal inflates LayoutIds.item_card3 under root, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout. The cast assumes
        // that binding is an ItemCardBinding3.
        return (ItemCardBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_card3, root, attachToRoot,
                bindingComponent);
    }
}
