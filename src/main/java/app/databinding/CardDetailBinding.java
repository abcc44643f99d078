/*
 * Abstract holder for twelve views of a card screen: the card, a content layout, two constraint
 * Groups, two images, a ViewPager2, a SwitchCompat, a TabLayout, two texts and an overlay View. A
 * subclass supplies the views in order to the constructor, which only stores them. The static
 * inflate asks the data binding library to inflate R.layout.view_activity and build the binding
 * through its mapper. onFieldChange always returns false, so no observed field drives a rebind
 * from here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Base of CardDetailBindingImpl: the views of view_activity.
 */
public abstract class CardDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupData;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupPlaceholder;

    @NonNull
    public final android.widget.ImageView primaryImage;

    @NonNull
    public final android.widget.ImageView secondaryImage;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSync;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView rootText;

    @NonNull
    public final android.view.View overlayView;

    /**
     * Parameters are assigned in the order listed. The two Groups, two ImageViews and two
     * TextViews share types, so swapping a pair in a subclass call still compiles and stores the
     * wrong view in each field.
     */
    protected CardDetailBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.cardview.widget.CardView cardView,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.constraintlayout.widget.Group groupData,
            androidx.constraintlayout.widget.Group groupPlaceholder,
            android.widget.ImageView primaryImage,
            android.widget.ImageView secondaryImage,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            androidx.appcompat.widget.SwitchCompat switchSync,
            com.google.android.material.tabs.TabLayout tabLayout,
            android.widget.TextView labelText,
            android.widget.TextView rootText,
            android.view.View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.groupData = groupData;
        this.groupPlaceholder = groupPlaceholder;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.viewPager = viewPager;
        this.switchSync = switchSync;
        this.tabLayout = tabLayout;
        this.labelText = labelText;
        this.rootText = rootText;
        this.overlayView = overlayView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With attachToRoot false, the inflated layout is not added to root; root then only supplies
     * layout parameters, as with LayoutInflater.inflate.
     */
    @NonNull
    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CardDetailBinding>inflateInternal(inflater, R.layout.view_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
