/*
 * Keeps the views of a subscription offer screen as public final fields, along with five nullable
 * values that an implementing subclass shows in them. The constructor initialises ViewDataBinding
 * first and then stores each view exactly once. For every value, an abstract setter leaves writing
 * and refreshing to the subclass, while the getter here returns the protected field, which is null
 * until the subclass has assigned it. onFieldChange declines every observed change, so rebinding
 * never starts from that hook.
 */
package app.databinding;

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
 * Base of SubscriptionBinding: the views of fragment_special_offer_classic and its variables.
 */
public abstract class SubscriptionBindingBase extends ViewDataBinding {

    /**
     * Assigned once in the constructor and never reassigned, so references taken from these fields
     * stay valid for the binding's life.
     */
    @NonNull
    public final MaterialButton subscriptionBuyButton;

    @NonNull
    public final NestedScrollView subscriptionScroll;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView subscriptionBackground;

    @NonNull
    public final ImageView offerImage;

    @NonNull
    public final ImageView subscriptionLogo;

    @NonNull
    public final LinearLayout offerLayout;

    @NonNull
    public final LinearLayout subscriptionBenefits;

    @NonNull
    public final MaterialTextView bottomLinkText;

    @NonNull
    public final MaterialTextView introductoryPriceText;

    @NonNull
    public final RotateLoading subscriptionLoading;

    @NonNull
    public final Space subscriptionBottomSpace;

    @NonNull
    public final MaterialTextView middleLinkText;

    @NonNull
    public final MaterialTextView unitPriceText;

    @NonNull
    public final MaterialTextView offerLabelText;

    @NonNull
    public final MaterialTextView promotionText;

    @NonNull
    public final MaterialTextView offerTitleText;

    @NonNull
    public final MaterialTextView subscriptionTermsText;

    @NonNull
    public final MaterialTextView offerDescriptionText;

    @NonNull
    public final MaterialTextView regularPriceText;

    @NonNull
    public final MaterialTextView topLinkText;

    /**
     * The bound values are protected so the subclass setters can write them; each starts as null
     * and stays null until the subclass assigns it.
     */
    @Nullable
    protected String price;

    @Nullable
    protected String title;

    @Nullable
    protected String subtitle;

    /**
     * Holds a BillingTypes.OfferDetails, the same type that the other offer bindings in this
     * package keep.
     */
    @Nullable
    protected BillingTypes.OfferDetails priceInfo;

    @Nullable
    protected SkuDetailsModel skuDetails;

    /**
     * Arguments bind to fields strictly by position. Eleven of them are MaterialTextView and four
     * are ImageView, so a swapped pair still compiles and silently binds a field to the wrong
     * view.
     */
    protected SubscriptionBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialButton subscriptionBuyButton,
            NestedScrollView subscriptionScroll,
            ImageView headerImage,
            ImageView subscriptionBackground,
            ImageView offerImage,
            ImageView subscriptionLogo,
            LinearLayout offerLayout,
            LinearLayout subscriptionBenefits,
            MaterialTextView bottomLinkText,
            MaterialTextView introductoryPriceText,
            RotateLoading subscriptionLoading,
            Space subscriptionBottomSpace,
            MaterialTextView middleLinkText,
            MaterialTextView unitPriceText,
            MaterialTextView offerLabelText,
            MaterialTextView promotionText,
            MaterialTextView offerTitleText,
            MaterialTextView subscriptionTermsText,
            MaterialTextView offerDescriptionText,
            MaterialTextView regularPriceText,
            MaterialTextView topLinkText) {
        // localFieldCount sizes the observed-value slots that ViewDataBinding keeps; the views are
        // stored only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.subscriptionBuyButton = subscriptionBuyButton;
        this.subscriptionScroll = subscriptionScroll;
        this.headerImage = headerImage;
        this.subscriptionBackground = subscriptionBackground;
        this.offerImage = offerImage;
        this.subscriptionLogo = subscriptionLogo;
        this.offerLayout = offerLayout;
        this.subscriptionBenefits = subscriptionBenefits;
        this.bottomLinkText = bottomLinkText;
        this.introductoryPriceText = introductoryPriceText;
        this.subscriptionLoading = subscriptionLoading;
        this.subscriptionBottomSpace = subscriptionBottomSpace;
        this.middleLinkText = middleLinkText;
        this.unitPriceText = unitPriceText;
        this.offerLabelText = offerLabelText;
        this.promotionText = promotionText;
        this.offerTitleText = offerTitleText;
        this.subscriptionTermsText = subscriptionTermsText;
        this.offerDescriptionText = offerDescriptionText;
        this.regularPriceText = regularPriceText;
        this.topLinkText = topLinkText;
    }

    /**
     * Writing the price and showing it in the views belong to the subclass; this class only holds
     * the value and returns it.
     */
    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getPrice() {
        return price;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setPriceInfo(@Nullable BillingTypes.OfferDetails priceInfo);

    @Nullable
    public BillingTypes.OfferDetails getPriceInfo() {
        return priceInfo;
    }

    public abstract void setSkuDetails(@Nullable SkuDetailsModel skuDetails);

    /**
     * Returns the field unchanged, which is null until the subclass assigns it.
     */
    @Nullable
    public SkuDetailsModel getSkuDetails() {
        return skuDetails;
    }

    /**
     * Returning false tells ViewDataBinding that the change does not concern this binding, so this
     * hook never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
