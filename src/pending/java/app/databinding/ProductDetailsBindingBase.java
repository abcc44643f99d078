/*
 * Keeps the views of an offer screen as public final fields, together with five nullable values
 * that a subclass binds into them. The constructor passes the root and the tracked-field count to
 * ViewDataBinding, then stores each view once, and after that the references never change. Each
 * value pairs an abstract setter with a concrete getter that reads the protected field, so the
 * getter returns null until the subclass has assigned the field.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.fragments.BillingTypes;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

/**
 * Base of ProductDetailsBinding: the views of fragment_special_offer_new_year and its variables.
 */
public abstract class ProductDetailsBindingBase extends ViewDataBinding {

    /**
     * Every view field is assigned exactly once in the constructor, so callers can hold these
     * references for the binding's whole life.
     */
    @NonNull
    public final MaterialButton actionButtonClose;

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final ImageView priceView;

    @NonNull
    public final ImageView benefitsHeader;

    @NonNull
    public final LinearLayout pricePerUnitView;

    @NonNull
    public final LinearLayout nestedScrollView;

    @NonNull
    public final MaterialTextView boundView14;

    @NonNull
    public final MaterialTextView boundView13;

    @NonNull
    public final RotateLoading offerLoader;

    @NonNull
    public final Space divider;

    @NonNull
    public final MaterialTextView descriptionView;

    @NonNull
    public final MaterialTextView promoTextView;

    @NonNull
    public final MaterialTextView linkHelpView;

    @NonNull
    public final MaterialTextView linkTermsView;

    @NonNull
    public final MaterialTextView linkPrivacyView;

    @NonNull
    public final MaterialTextView listItems;

    @NonNull
    public final MaterialTextView introPriceView;

    @NonNull
    public final MaterialTextView offerDescriptionView;

    @NonNull
    public final MaterialTextView footer;

    /**
     * This field is protected so that the subclass's setter can write it directly; a fresh binding
     * holds null here, as in the four fields below.
     */
    @Nullable
    protected String subtitle;

    @Nullable
    protected String currency;

    @Nullable
    protected BillingTypes.OfferDetails details;

    @Nullable
    protected String title;

    @Nullable
    protected SkuDetailsModel skuDetails;

    /**
     * The views come in a fixed positional order that each caller must match. Several parameters
     * share a type, such as the runs of MaterialTextView and ImageView, so swapping two of them
     * still compiles but attaches a view to the wrong field.
     */
    protected ProductDetailsBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialButton actionButtonClose,
            NestedScrollView rootView,
            ImageView actionIcon,
            ImageView actionButton,
            ImageView priceView,
            ImageView benefitsHeader,
            LinearLayout pricePerUnitView,
            LinearLayout nestedScrollView,
            MaterialTextView boundView14,
            MaterialTextView boundView13,
            RotateLoading offerLoader,
            Space divider,
            MaterialTextView descriptionView,
            MaterialTextView promoTextView,
            MaterialTextView linkHelpView,
            MaterialTextView linkTermsView,
            MaterialTextView linkPrivacyView,
            MaterialTextView listItems,
            MaterialTextView introPriceView,
            MaterialTextView offerDescriptionView,
            MaterialTextView footer) {
        // localFieldCount sizes the slots ViewDataBinding keeps for observed values; the view
        // fields are assigned only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.actionButtonClose = actionButtonClose;
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.actionButton = actionButton;
        this.priceView = priceView;
        this.benefitsHeader = benefitsHeader;
        this.pricePerUnitView = pricePerUnitView;
        this.nestedScrollView = nestedScrollView;
        this.boundView14 = boundView14;
        this.boundView13 = boundView13;
        this.offerLoader = offerLoader;
        this.divider = divider;
        this.descriptionView = descriptionView;
        this.promoTextView = promoTextView;
        this.linkHelpView = linkHelpView;
        this.linkTermsView = linkTermsView;
        this.linkPrivacyView = linkPrivacyView;
        this.listItems = listItems;
        this.introPriceView = introPriceView;
        this.offerDescriptionView = offerDescriptionView;
        this.footer = footer;
    }

    /**
     * Only storage and reading live in this class; writing the value and refreshing the views that
     * show it are up to the subclass that implements this setter.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setCurrency(@Nullable String currency);

    @Nullable
    public String getCurrency() {
        return currency;
    }

    public abstract void setDetails(@Nullable BillingTypes.OfferDetails details);

    /**
     * Returns the field as it stands, which is null until the subclass assigns it.
     */
    @Nullable
    public BillingTypes.OfferDetails getDetails() {
        return details;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setSkuDetails(@Nullable SkuDetailsModel skuDetails);

    @Nullable
    public SkuDetailsModel getSkuDetails() {
        return skuDetails;
    }

    /**
     * Returning false tells ViewDataBinding that a change in an observed value does not affect
     * this binding, so no rebind is requested through this hook.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
