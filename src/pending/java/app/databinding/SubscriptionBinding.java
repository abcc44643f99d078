/*
 * Binds a subscription offer screen from five variables: price, title and subtitle strings, an
 * offer-details object and a SKU details model. Each setter stores its value and marks its own
 * dirty bit (price 0x1, offer details 0x2, title 0x4, SKU 0x8, subtitle 0x10), and invalidateAll
 * sets 0x20. executeBindings snapshots and clears those bits, derives visibility flags and
 * formatted price strings only for the groups whose inputs changed, and then writes them to the
 * text and image views. The three link texts are underlined only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fragments.BillingTypes;
import app.extensions.SkuDetailsExtensionsKt;
import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.StringIds;
import app.diet.graphql.ViewIds;
import app.ui2.ViewBindingsKt;

public class SubscriptionBinding extends SubscriptionBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only views without binding tags appear here, in slots 16 to 23. Slots 1 to 15 hold views
        // that mapBindings finds through binding tags, which the constructor clears afterwards,
        // and slot 0 is the scroll root.
        viewIdMap.put(ViewIds.subscription_background, 16);
        viewIdMap.put(ViewIds.header_image, 17);
        viewIdMap.put(ViewIds.subscription_logo, 18);
        viewIdMap.put(ViewIds.subscription_bottom_space, 19);
        viewIdMap.put(ViewIds.subscription_loading, 20);
        viewIdMap.put(ViewIds.subscription_benefits, 21);
        viewIdMap.put(ViewIds.subscription_terms_text, 22);
        viewIdMap.put(ViewIds.subscription_buy_button, 23);
    }


    /**
     * All bits are set at creation, so the first executeBindings pass treats every input as
     * changed.
     */
    private long dirtyFlags = -1L;
    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
    }
    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields; arguments follow the base constructor's order, so
        // each index must match the slot that the view occupies.
        super(bindingComponent, root, 0
                 , (MaterialButton) bindings[23]
                , (NestedScrollView) bindings[0]
                , (ImageView) bindings[17]
                , (ImageView) bindings[16]
                , (ImageView) bindings[1]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[21]
                , (MaterialTextView) bindings[15]
                , (MaterialTextView) bindings[14]
                , (RotateLoading) bindings[20]
                , (Space) bindings[19]
                , (MaterialTextView) bindings[13]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[22]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[4]
        );
        this.subscriptionScroll.setTag(null);
        this.offerImage.setTag(null);
        this.offerLayout.setTag(null);
        // Slots 10 to 12 are held in this class's own fields instead of the base class, so they
        // are assigned here after super returns.
        this.subtitleView = (MaterialTextView) bindings[10];
        this.subtitleView.setTag(null);
        this.titleView = (MaterialTextView) bindings[11];
        this.titleView.setTag(null);
        this.priceView = (MaterialTextView) bindings[12];
        this.priceView.setTag(null);
        this.bottomLinkText.setTag(null);
        this.middleLinkText.setTag(null);
        this.topLinkText.setTag(null);
        this.promotionText.setTag(null);
        this.introductoryPriceText.setTag(null);
        this.offerLabelText.setTag(null);
        this.regularPriceText.setTag(null);
        this.unitPriceText.setTag(null);
        this.offerDescriptionText.setTag(null);
        this.offerTitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Shows the price string as given, updated when bit 0x1 or the invalidate-all bit is set.
     */
    private final MaterialTextView priceView;

    /**
     * Shows the title string, refreshed on bit 0x4 or a full invalidation.
     */
    private final MaterialTextView titleView;


    /**
     * Shows the subtitle string, refreshed on bit 0x10 or a full invalidation.
     */
    private final MaterialTextView subtitleView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate-all bit and is part of every input mask in executeBindings,
            // so a full invalidation refreshes every view.
            this.dirtyFlags = 0x20;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id goes to its typed setter; a value of the wrong type fails the cast with a
        // ClassCastException, and an unknown id returns false.
        if (BindingVariableIds.price == variableId) {
            this.setPrice((java.lang.String) variable);
        }
        else if (BindingVariableIds.priceInfo == variableId) {
            this.setPriceInfo((BillingTypes.OfferDetails) variable);
        }
        else if (BindingVariableIds.title == variableId) {
            this.setTitle((java.lang.String) variable);
        }
        else if (BindingVariableIds.skuDetails == variableId) {
            this.setSkuDetails((SkuDetailsModel) variable);
        }
        else if (BindingVariableIds.subtitle == variableId) {
            this.setSubtitle((java.lang.String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setPrice(String price) {
        this.price = price;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariableIds.price);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingVariableIds.title);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BindingVariableIds.subtitle);
        super.requestRebind();
    }

    /**
     * The offer details drive the offer image and layout visibility, the label, title and
     * description, and, together with the SKU details, the unit price and the offer description.
     */
    public void setPriceInfo(BillingTypes.OfferDetails priceInfo) {
        this.priceInfo = priceInfo;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingVariableIds.priceInfo);
        super.requestRebind();
    }

    /**
     * The SKU details feed the promotion percentage, the regular and introductory prices, the
     * currency code and, together with the offer details, the unit price.
     */
    public void setSkuDetails(SkuDetailsModel skuDetails) {
        this.skuDetails = skuDetails;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingVariableIds.skuDetails);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String price = this.price;
        BillingTypes.OfferDetails priceInfo = this.priceInfo;
        java.lang.String title = this.title;
        SkuDetailsModel skuDetails = this.skuDetails;
        java.lang.String subtitle = this.subtitle;
        java.lang.String priceInfoDescription = null;
        java.lang.String priceInfoLabel = null;
        java.lang.String priceInfoTitle = null;
        boolean priceInfoDescriptionIsNull = false;
        boolean priceInfoLabelIsNull = false;
        boolean priceInfoTypeIsZero = false;
        boolean priceInfoDescriptionIsEmpty = false;
        boolean priceInfoLabelIsEmpty = false;
        boolean priceInfoLabelVisible = false;
        boolean priceInfoDescriptionVisible = false;
        java.lang.String stringPercentage = null;
        java.lang.String stringFormatPrice = null;
        java.lang.String stringFormatIntroductoryPrice = null;
        java.lang.String stringFormatPricePerUnit = null;
        java.lang.String offerDescription = null;


        // 0x2a joins the offer bit 0x2, the SKU bit 0x8 and the invalidate-all bit 0x20, covering
        // everything derived from either object. For example, setPriceInfo alone gives flags 0x2:
        // this block and the 0x22 branch run and the 0x28 branch is skipped, yet the currency
        // code, unit price and offer description are still recomputed.
        if ((dirtyFlags & 0x2aL) != 0) {
            double skuDetailsPrice = 0.0;
            double skuDetailsIntroductoryPrice = 0.0;
            java.lang.String skuDetailsPriceCurrencyCode = null;


            if ((dirtyFlags & 0x22L) != 0) {
                int priceInfoType = 0;

                // A null offer leaves the label, title and description null and the type 0.
                if (priceInfo != null) {
                    // read priceInfo.getDescription()
                    priceInfoDescription = priceInfo.getDescription();
                    // read priceInfo.getLabel()
                    priceInfoLabel = priceInfo.getLabel();
                    // read priceInfo.getTitle()
                    priceInfoTitle = priceInfo.getTitle();
                    // read priceInfo.getType()
                    priceInfoType = priceInfo.getType();
                }


                priceInfoDescriptionIsNull = (priceInfoDescription) == (null);
                priceInfoLabelIsNull = (priceInfoLabel) == (null);
                priceInfoTypeIsZero = (priceInfoType) == (0);
                // The null checks are recorded as extra bits in the local flags only: 0x80 or 0x40
                // for a null or non-null description, and 0x200 or 0x100 for the label. These bits
                // never reach the field, and they gate the isEmpty calls further down.
                if((dirtyFlags & 0x22L) != 0) {
                    if(priceInfoDescriptionIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(priceInfoLabelIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // A null SKU model leaves both prices at 0.0 and the percentage at 0, which is still
            // formatted into the promotion text.
            if ((dirtyFlags & 0x28L) != 0) {
                int skuDetailsPromotionPercentage = 0;

                if (skuDetails != null) {
                    // read skuDetails.priceWithoutCurrency()
                    skuDetailsPrice = skuDetails.priceWithoutCurrency();
                    // read skuDetails.calculatePromotionPercentage()
                    skuDetailsPromotionPercentage = skuDetails.calculatePromotionPercentage();
                    // read skuDetails.introductoryPriceWithoutCurrency()
                    skuDetailsIntroductoryPrice = skuDetails.introductoryPriceWithoutCurrency();
                }
                stringPercentage = this.promotionText.getResources().getString(StringIds.promotion_percentage
                            , Integer.valueOf(skuDetailsPromotionPercentage));
            }
            // The currency code is read whenever the 0x2a block runs, since both the unit price
            // string (offer change) and the regular prices (SKU change) need it.
            if (skuDetails != null) {
                // read skuDetails.getPriceCurrencyCode()
                skuDetailsPriceCurrencyCode = skuDetails.getPriceCurrencyCode();
            }
            // Both extension helpers are called without null checks, so they receive whatever the
            // two variables hold, null included.
            java.lang.Double pricePerUnit = SkuDetailsExtensionsKt.pricePerUnit(priceInfo, skuDetails);
            offerDescription = SkuDetailsExtensionsKt.formatOfferDescription(priceInfo, skuDetails);
            if ((dirtyFlags & 0x28L) != 0) {
                stringFormatPrice = this.regularPriceText.getResources().getString(StringIds.price_with_currency
                            , skuDetailsPriceCurrencyCode, Double.valueOf(skuDetailsPrice));
                stringFormatIntroductoryPrice = this.introductoryPriceText.getResources().getString(StringIds.price_with_currency
                            , skuDetailsPriceCurrencyCode, Double.valueOf(skuDetailsIntroductoryPrice));
            }
            // The unit price string is rebuilt on any offer or SKU change because pricePerUnit
            // depends on both.
            stringFormatPricePerUnit = this.unitPriceText.getResources().getString(StringIds.price_with_currency
                        , skuDetailsPriceCurrencyCode, pricePerUnit);
        }
        // isEmpty is called only when the label was found non-null in this pass (bit 0x100), so a
        // null label is never dereferenced.
        if ((dirtyFlags & 0x100L) != 0 && priceInfoLabel != null) {
            priceInfoLabelIsEmpty = priceInfoLabel.isEmpty();
        }
        if ((dirtyFlags & 0x40L) != 0 && priceInfoDescription != null) {
            priceInfoDescriptionIsEmpty = priceInfoDescription.isEmpty();
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // label and description are shown only when they are neither null nor empty
            priceInfoLabelVisible = !(priceInfoLabelIsNull ? true : priceInfoLabelIsEmpty);
            priceInfoDescriptionVisible = !(priceInfoDescriptionIsNull ? true : priceInfoDescriptionIsEmpty);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // An offer type of 0, including the default for a null offer, shows the offer image
            // and layout; any other type hides them.
            ViewBindingsKt.setVisible(this.offerImage, priceInfoTypeIsZero);
            ViewBindingsKt.setVisible(this.offerLayout, priceInfoTypeIsZero);
            ViewBindingsKt.setVisible(this.offerLabelText, priceInfoLabelVisible);
            // The label text is set even when the label is hidden: an empty label sets bit 0x100,
            // isEmpty returns true, visibility becomes false, and the empty string is still
            // written to the view.
            TextViewBindingAdapter.setText(this.offerLabelText, priceInfoLabel);
            // Only the description's visibility is set here; its text is written in the 0x2a block
            // at the end because it comes from the formatted offer description.
            ViewBindingsKt.setVisible(this.offerDescriptionText, priceInfoDescriptionVisible);
            TextViewBindingAdapter.setText(this.offerTitleText, priceInfoTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, price);
        }
        // The underlined link texts depend only on string resources, so they are applied only on a
        // full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingsKt.setUnderlineText(this.bottomLinkText, this.bottomLinkText.getResources().getString(StringIds.subscription_link_bottom));
            ViewBindingsKt.setUnderlineText(this.middleLinkText, this.middleLinkText.getResources().getString(StringIds.subscription_link_middle));
            ViewBindingsKt.setUnderlineText(this.topLinkText, this.topLinkText.getResources().getString(StringIds.subscription_link_top));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.promotionText, stringPercentage);
            TextViewBindingAdapter.setText(this.introductoryPriceText, stringFormatIntroductoryPrice);
            TextViewBindingAdapter.setText(this.regularPriceText, stringFormatPrice);
        }
        // The unit price and offer description are written on any change to either object,
        // matching the block that computed them.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.unitPriceText, stringFormatPricePerUnit);
            TextViewBindingAdapter.setText(this.offerDescriptionText, offerDescription);
        }
    }
}
