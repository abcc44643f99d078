/*
 * Fills a purchase screen from two variables: an offer (BillingTypes.OfferDetails, held in the
 * skuType field) and a SkuDetailsModel. setOffer and setSkuDetails store their value, set dirty
 * bit 0x2 or 0x8 and request a rebind, and invalidateAll sets 0x20. executeBindings then
 * recomputes only the texts and visibilities whose inputs are dirty. The title, subtitle and
 * priceLabel setters only store into productName, productPrice and productPeriod, which
 * executeBindings does not read.
 */
package app.databinding;

import android.content.res.Resources;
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

import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.StringIds;
import app.diet.graphql.ViewIds;
import app.extensions.SkuDetailsExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fragments.BillingTypes;
import app.ui2.ViewBindingsKt;

public class PurchaseDetailsBinding extends PurchaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.header_logo, 13);
        sViewsWithIds.put(ViewIds.header_image, 14);
        sViewsWithIds.put(ViewIds.footer_image, 15);
        sViewsWithIds.put(ViewIds.bottom_space, 16);
        sViewsWithIds.put(ViewIds.loading_view, 17);
        sViewsWithIds.put(ViewIds.restore_layout, 18);
        sViewsWithIds.put(ViewIds.bottom_note, 19);
        sViewsWithIds.put(ViewIds.purchase_button, 20);
    }
    // 0x2: offer, 0x8: sku details, 0x20: invalidate all; 0x40..0x200 record null checks of the offer texts
    private long mDirtyFlags = -1L;

    public PurchaseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object candidate) {
        boolean variableSet;

        if (BindingVariableIds.title == variableId) {
            setTitle((String) candidate);
            variableSet = true;
        } else if (BindingVariableIds.offer == variableId) {
            setOffer((BillingTypes.OfferDetails) candidate);
            variableSet = true;
        } else if (BindingVariableIds.subtitle == variableId) {
            setSubtitle((String) candidate);
            variableSet = true;
        } else if (BindingVariableIds.skuDetails == variableId) {
            setSkuDetails((SkuDetailsModel) candidate);
            variableSet = true;
        } else if (BindingVariableIds.priceLabel == variableId) {
            setPriceLabel((String) candidate);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only, with no dirty bit, no notification and no rebind.
     */
    public void setPriceLabel(String priceLabel) {
        this.productPeriod = priceLabel;
    }

    public void setSubtitle(String subtitle) {
        this.productPrice = subtitle;
    }

    /**
     * The offer is stored before bit 0x2 is set and the rebind requested, so the next pass reads
     * it.
     */
    public void setOffer(BillingTypes.OfferDetails offer) {
        this.skuType = offer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.offer);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.productName = title;
    }

    /**
     * Same order as setOffer, but with bit 0x8, which drives the price texts.
     */
    public void setSkuDetails(SkuDetailsModel skuDetails) {
        this.skuDetails = skuDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.skuDetails);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long outdatedFlags;

        // Copies and clears the flags under the lock. Bits 0x40 to 0x200 are later set only on
        // this local copy, never in mDirtyFlags.
        synchronized (this) {
            outdatedFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BillingTypes.OfferDetails offer = this.skuType;
        SkuDetailsModel skuDetails = this.skuDetails;
        String footerTextSource = null;
        boolean trialTextVisible = false;
        boolean footerTextIsNull;
        boolean trialTextIsNull;
        String discountTextValue;
        String pricePerUnitText;
        String offerDescription;
        String fullPriceText;
        String introductoryPriceText;
        String trialTextValue;
        String infoTextValue;
        boolean featuresVisible;

        // 0x2a means the offer, the sku details or invalidateAll is dirty. When none is set, every
        // computed value stays null or false and no view is written below.
        if ((outdatedFlags & 0x2aL) != 0) {
            String offerFooterText;
            // Offer texts are read only when the offer or invalidateAll is dirty. A null offer
            // gives null texts and offerType 0, so featuresVisible is true and the feature views
            // are shown.
            if ((outdatedFlags & 0x22L) != 0) {
                int offerType;
                if (offer != null) {
                    offerFooterText = offer.getFooterText();
                    trialTextValue = offer.getTrialText();
                    infoTextValue = offer.getInfoText();
                    offerType = offer.getOfferType();
                } else {
                    offerType = 0;
                    offerFooterText = null;
                    trialTextValue = null;
                    infoTextValue = null;
                }
                footerTextIsNull = (offerFooterText == null);
                trialTextIsNull = (trialTextValue == null);
                featuresVisible = (offerType == 0);
                // Records whether the footer text is null (0x80) or not (0x40), so the empty check
                // further down runs only on a non-null text.
                if ((outdatedFlags & 0x22L) != 0) {
                    if (footerTextIsNull) {
                        outdatedFlags |= 0x80L;
                    } else {
                        outdatedFlags |= 0x40L;
                    }
                }
                if ((outdatedFlags & 0x22L) != 0) {
                    if (trialTextIsNull) {
                        outdatedFlags |= 0x200L;
                    } else {
                        outdatedFlags |= 0x100L;
                    }
                }
            } else {
                featuresVisible = false;
                footerTextIsNull = false;
                trialTextIsNull = false;
                offerFooterText = null;
                trialTextValue = null;
                infoTextValue = null;
            }

            double fullPrice = 0;
            double introductoryPrice;
            // Prices come from the sku details when those or invalidateAll are dirty. With null
            // details the percentage and both prices stay 0, so discount_percent is formatted with
            // 0.
            if ((outdatedFlags & 0x28L) != 0) {
                int promotionPercentage;
                if (skuDetails != null) {
                    fullPrice = skuDetails.priceWithoutCurrency();
                    promotionPercentage = skuDetails.calculatePromotionPercentage();
                    introductoryPrice = skuDetails.introductoryPriceWithoutCurrency();
                } else {
                    promotionPercentage = 0;
                    introductoryPrice = 0;
                }
                discountTextValue = this.priceValue.getResources().getString(StringIds.discount_percent, promotionPercentage);
            } else {
                discountTextValue = null;
                introductoryPrice = 0;
            }

            String priceCurrencyCode;
            // The currency code is read on every pass that reaches this block, offer-only changes
            // included, because the price-per-unit text below needs it.
            if (skuDetails != null) {
                priceCurrencyCode = skuDetails.getPriceCurrencyCode();
            } else {
                priceCurrencyCode = null;
            }

            // Both helpers take the offer and the sku details together, so their results are
            // recomputed when either one changes.
            Double pricePerUnitValue = SkuDetailsExtensionsKt.pricePerUnit(offer, skuDetails);
            offerDescription = SkuDetailsExtensionsKt.formatOfferDescription(offer, skuDetails);

            if ((outdatedFlags & 0x28L) != 0) {
                Resources fullPriceResources = this.discountText.getResources();
                // Formats price_with_currency with the currency code and a price; with null
                // details these are a null code and 0.
                fullPriceText = fullPriceResources.getString(StringIds.price_with_currency, priceCurrencyCode, fullPrice);
                introductoryPriceText = this.periodLabel.getResources().getString(StringIds.price_with_currency, priceCurrencyCode, introductoryPrice);
            } else {
                fullPriceText = null;
                introductoryPriceText = null;
            }

            // Unlike the two prices above, this text is also rebuilt on offer-only changes.
            pricePerUnitText = this.restoreText.getResources().getString(StringIds.price_with_currency, priceCurrencyCode, pricePerUnitValue);
            footerTextSource = offerFooterText;
        } else {
            featuresVisible = false;
            footerTextIsNull = false;
            trialTextIsNull = false;
            trialTextValue = null;
            introductoryPriceText = null;
            pricePerUnitText = null;
            offerDescription = null;
            fullPriceText = null;
            discountTextValue = null;
            infoTextValue = null;
        }

        // Each empty check needs its non-null bit. For example, a trial text of "" sets 0x100,
        // isEmpty is true and trialTextVisible becomes false, just as a null text does through
        // trialTextIsNull.
        boolean trialTextIsEmpty = ((outdatedFlags & 0x100L) != 0 && trialTextValue != null) ? trialTextValue.isEmpty() : false;
        boolean footerTextIsEmpty = ((outdatedFlags & 0x40L) != 0 && footerTextSource != null) ? footerTextSource.isEmpty() : false;
        boolean footerVisible;
        // When the offer side was not computed, footerVisible and trialTextVisible stay false.
        // They are not applied then, because the block below has the same 0x22 guard.
        if ((outdatedFlags & 0x22L) != 0) {
            trialTextVisible = !(trialTextIsNull || trialTextIsEmpty);
            footerVisible = !(footerTextIsNull || footerTextIsEmpty);
        } else {
            footerVisible = false;
        }

        if ((outdatedFlags & 0x22L) != 0) {
            ViewBindingsKt.setVisible(this.featureIcon3, featuresVisible);
            ViewBindingsKt.setVisible(this.featuresList, featuresVisible);
            ViewBindingsKt.setVisible(this.trialText, trialTextVisible);
            TextViewBindingAdapter.setText(this.trialText, trialTextValue);
            // The visibility of footerText follows the offer's footer text, while its text is set
            // from offerDescription further down.
            ViewBindingsKt.setVisible(this.footerText, footerVisible);
            TextViewBindingAdapter.setText(this.infoText, infoTextValue);
        }
        // Bit 0x20 comes only from invalidateAll, so these fixed underlined strings are written on
        // the first pass and on later invalidateAll calls, not on variable changes.
        if ((outdatedFlags & 0x20L) != 0) {
            ViewBindingsKt.setUnderlineText(this.heading, this.heading.getResources().getString(StringIds.purchase_heading));
            ViewBindingsKt.setUnderlineText(this.subheading, this.subheading.getResources().getString(StringIds.purchase_subheading));
            ViewBindingsKt.setUnderlineText(this.priceLabel, this.priceLabel.getResources().getString(StringIds.purchase_price_label));
        }
        if ((outdatedFlags & 0x28L) != 0) {
            // priceValue shows the discount text, periodLabel the introductory price and
            // discountText the full price.
            TextViewBindingAdapter.setText(this.priceValue, discountTextValue);
            TextViewBindingAdapter.setText(this.periodLabel, introductoryPriceText);
            TextViewBindingAdapter.setText(this.discountText, fullPriceText);
        }
        // restoreText gets the price-per-unit text and footerText the offer description whenever
        // the offer, the sku details or invalidateAll is dirty.
        if ((outdatedFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.restoreText, pricePerUnitText);
            TextViewBindingAdapter.setText(this.footerText, offerDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which passes every mask in executeBindings, so one pass recomputes
            // everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * 21 slots: 0 to 12 go to the views the pass writes, and 13 to 20 to the id-mapped views. Slot
     * 0 is passed as the NestedScrollView.
     */
    private PurchaseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[20]
                , (NestedScrollView) bindings[0]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (ImageView) bindings[1]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[18]
                , (MaterialTextView) bindings[12]
                , (MaterialTextView) bindings[11]
                , (RotateLoading) bindings[17]
                , (Space) bindings[16]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[19]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[4]
        );
        // Clears the tags on the written views before setRootTag stores this binding on root.
        // invalidateAll comes last and leaves a full pass pending.
        this.scrollView.setTag(null);
        this.featureIcon3.setTag(null);
        this.featuresList.setTag(null);
        this.heading.setTag(null);
        this.subheading.setTag(null);
        this.priceLabel.setTag(null);
        this.priceValue.setTag(null);
        this.periodLabel.setTag(null);
        this.trialText.setTag(null);
        this.discountText.setTag(null);
        this.restoreText.setTag(null);
        this.footerText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
