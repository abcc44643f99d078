/*
 * Holds references to the views of a detail card layout: a container, card, icon, list, image,
 * text fields and four dividers passed in by a subclass, plus eight more views looked up by id
 * from the root. The passed views are stored in final fields in one pass. The looked-up views come
 * from res.R.id identifiers through findViewById on _root, which yields null for any id the
 * inflated tree lacks, so code using those eight fields should expect null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class DetailCardBinding extends ViewDataBinding {

    /**
     * Holds the ConstraintLayout argument, which is a separate value from the View passed as
     * _root.
     */
    public final ConstraintLayout root;

    public final CardView card;

    public final AppCompatImageView icon;

    public final RecyclerView recyclerView;

    public final ImageView image;

    public final TextView title;

    public final MaterialTextView subtitle;

    public final TextView label1;

    public final MaterialTextView label2;

    public final TextView value1;

    public final TextView value2;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    /**
     * This field and the seven after it are filled by findViewById in the constructor, not by a
     * subclass argument.
     */
    public final android.view.View clickArea;

    public final android.widget.TextView tvName;

    public final android.widget.ImageView ivImage;

    public final android.widget.TextView tvDifficulty;

    public final android.widget.TextView tvInfo;

    public final android.widget.TextView tvTotalDays;

    public final android.widget.TextView tvStatsCount;

    public final android.widget.TextView tvActiveProgramLabel;

    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, CardView card, AppCompatImageView icon,
            RecyclerView recyclerView, ImageView image, TextView title,
            MaterialTextView subtitle, TextView label1, MaterialTextView label2,
            TextView value1, TextView value2, View divider1, View divider2,
            View divider3, View divider4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.label1 = label1;
        this.label2 = label2;
        this.value1 = value1;
        this.value2 = value2;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        // Each lookup searches _root and its descendants and returns the first match, or null; the
        // fields are final, so a null stays for the binding's lifetime.
        this.clickArea = _root.findViewById(res.R.id.clickArea);
        this.tvName = _root.findViewById(res.R.id.tvName);
        this.ivImage = _root.findViewById(res.R.id.ivImage);
        this.tvDifficulty = _root.findViewById(res.R.id.tvDifficulty);
        this.tvInfo = _root.findViewById(res.R.id.tvInfo);
        this.tvTotalDays = _root.findViewById(res.R.id.tvTotalDays);
        this.tvStatsCount = _root.findViewById(res.R.id.tvStatsCount);
        this.tvActiveProgramLabel = _root.findViewById(res.R.id.tvActiveProgramLabel);
    }

}
