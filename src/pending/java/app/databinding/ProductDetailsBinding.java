/*
 * Binds a product offer screen from five variables: title, subtitle and currency strings, offer
 * details, and a SKU price model. Each setter stores its value, ORs a dirty bit and requests a
 * rebind. executeBindings then uses masks that pair each bit with the full-rebind bit 0x20 to
 * choose what to compute and which views to update. Offer details drive the visibility of the
 * action controls, description and offer description. The SKU model drives the price,
 * introductory-price and promotion texts, and both together feed the per-unit price and offer
 * description. The three link labels are set only on a full rebind.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.extensions.SkuDetailsExtensionsKt;
import app.fragments.BillingTypes;
import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.StringIds;
import app.diet.graphql.ViewIds;
import app.ui2.ViewBindingsKt;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public class ProductDetailsBinding extends ProductDetailsBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id take slots 15 to 23. Slots 0 to 14 are the layout's bound views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.actionButton, 15);
        viewIdMap.put(ViewIds.actionIcon, 16);
        viewIdMap.put(ViewIds.benefitsHeader, 17);
        viewIdMap.put(ViewIds.divider, 18);
        viewIdMap.put(ViewIds.footer, 19);
        viewIdMap.put(ViewIds.offerLoader, 20);
        viewIdMap.put(ViewIds.nestedScrollView, 21);
        viewIdMap.put(ViewIds.listItems, 22);
        viewIdMap.put(ViewIds.actionButtonClose, 23);
    }

    /**
     * These three private text views sit at slots 10, 11 and 9 and show the currency, title and
     * subtitle respectively.
     */
    private final MaterialTextView mboundView0;

    private final MaterialTextView mboundView1;

    private final MaterialTextView mboundView2;

    // 0x1 title, 0x2 details, 0x4 currency, 0x8 skuDetails, 0x10 subtitle, 0x20 full rebind
    private long mDirtyFlags = -1l;

    public ProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots cover indices 0 through 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewIdMap));
    }

    private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object self[]) {
        // Arguments follow the base class constructor's order, not slot order. The
        // NestedScrollView at slot 0 is the root.
        super(bindingComponent, root, 0,
                (MaterialButton) self[23],
                (NestedScrollView) self[0],
                (ImageView) self[16],
                (ImageView) self[15],
                (ImageView) self[1],
                (ImageView) self[17],
                (LinearLayout) self[2],
                (LinearLayout) self[21],
                (MaterialTextView) self[14],
                (MaterialTextView) self[13],
                (RotateLoading) self[20],
                (Space) self[18],
                (MaterialTextView) self[12],
                (MaterialTextView) self[3],
                (MaterialTextView) self[7],
                (MaterialTextView) self[5],
                (MaterialTextView) self[6],
                (MaterialTextView) self[22],
                (MaterialTextView) self[8],
                (MaterialTextView) self[4],
                (MaterialTextView) self[19]
        );
        // Clears the mapping tags on every bound view that this class or its base holds, now that
        // each is in a field.
        this.rootView.setTag(null);
        this.actionButton.setTag(null);
        this.actionIcon.setTag(null);
        this.mboundView0 = (MaterialTextView) self[10];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialTextView) self[11];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialTextView) self[9];
        this.mboundView2.setTag(null);
        this.linkTermsView.setTag(null);
        this.linkPrivacyView.setTag(null);
        this.linkHelpView.setTag(null);
        this.promoTextView.setTag(null);
        this.introPriceView.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);
        this.pricePerUnitView.setTag(null);
        this.offerDescriptionView.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit, and every mask in executeBindings includes it. One pass
            // therefore refreshes all views, including the link texts that only this bit updates.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type fails the matching cast with
        // ClassCastException.
        if (BindingVariableIds.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingVariableIds.details == variableId) {
            setDetails((BillingTypes.OfferDetails) variable);
        }
        else if (BindingVariableIds.currency == variableId) {
            setCurrency((String) variable);
        }
        else if (BindingVariableIds.skuDetails == variableId) {
            setSkuDetails((SkuDetailsModel) variable);
        }
        else if (BindingVariableIds.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // The subtitle bit 0x10 is read only through mask 0x30, so it refreshes the subtitle
            // view alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.subtitle);
        super.requestRebind();
    }
    public void setCurrency(String Currency) {
        this.currency = Currency;
        synchronized(this) {
            // The currency bit 0x4 is read only through mask 0x24, which sets the currency text
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.currency);
        super.requestRebind();
    }
    public void setDetails(BillingTypes.OfferDetails Details) {
        this.details = Details;
        synchronized(this) {
            // The details bit 0x2 feeds masks 0x2a and 0x22, so it recomputes the offer texts, the
            // visibility flags and the per-unit price.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.details);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // The title bit 0x1 is read only through mask 0x21.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.title);
        super.requestRebind();
    }
    public void setSkuDetails(SkuDetailsModel SkuDetails) {
        this.skuDetails = SkuDetails;
        synchronized(this) {
            // The SKU bit 0x8 feeds masks 0x2a and 0x28, so it recomputes every price text and the
            // offer description.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.skuDetails);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so setters called during the pass
        // schedule another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final BillingTypes.OfferDetails offerDetails = this.details;
        final String currency = this.currency;
        final SkuDetailsModel skuDetails = this.skuDetails;
        final String subtitle = this.subtitle;
        String offerTitle = null;
        boolean descriptionVisible = false;
        boolean offerTitleIsNull;
        boolean descriptionIsNull;
        String promoPercentageText;
        String introPriceText;
        String offerDetailsDescription;
        boolean noDiscount;
        String pricePerUnitText;
        String priceText;
        String offerDescription;

        // 0x2a combines the details bit 0x2, the SKU bit 0x8 and the full-rebind bit 0x20. A
        // change to the title, currency or subtitle alone skips every price and offer computation.
        if ((dirtyFlags & 0x2aL) != 0) {
            long detailsDirtyFlags = dirtyFlags & 0x22L;
            String offerDetailsTitle;
            if (detailsDirtyFlags != 0) {
                int discount;
                // A null offer gives a null title and description and a discount of 0. That
                // discount counts as no discount, so setVisible is later passed true for the
                // action button and icon.
                if (offerDetails != null) {
                    offerDetailsTitle = offerDetails.getTitle();
                    offerDetailsDescription = offerDetails.getDescription();
                    discount = offerDetails.getDiscount();
                } else {
                    discount = 0;
                    offerDetailsTitle = null;
                    offerDetailsDescription = null;
                }
                offerTitleIsNull = offerDetailsTitle == null;
                descriptionIsNull = offerDetailsDescription == null;
                noDiscount = discount == 0;
                if (detailsDirtyFlags != 0) {
                    // Bits 0x80 or 0x40 record whether the offer title is null, and 0x200 or 0x100
                    // whether the description is. The 0x40 and 0x100 bits later gate the isEmpty
                    // checks.
                    if (offerTitleIsNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (descriptionIsNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                // These defaults apply when only the SKU bit is set. The visibility block below is
                // then skipped anyway, because mask 0x22 is clear.
                noDiscount = false;
                offerTitleIsNull = false;
                descriptionIsNull = false;
                offerDetailsTitle = null;
                offerDetailsDescription = null;
            }

            long skuDirtyFlags = dirtyFlags & 0x28L;
            double skuDetailsPriceDouble = 0.0;
            double skuDetailsIntroductoryPriceWithoutCurrencyDouble;
            if (skuDirtyFlags != 0) {
                int skuDetailsCalculatePromotionPercentageInt;
                // A null SKU model gives a promotion percentage of 0 and an introductory price of
                // 0.0, and the regular price keeps its 0.0 default.
                if (skuDetails != null) {
                    skuDetailsPriceDouble = skuDetails.priceWithoutCurrency();
                    skuDetailsCalculatePromotionPercentageInt = skuDetails.calculatePromotionPercentage();
                    skuDetailsIntroductoryPriceWithoutCurrencyDouble = skuDetails.introductoryPriceWithoutCurrency();
                } else {
                    skuDetailsCalculatePromotionPercentageInt = 0;
                    skuDetailsIntroductoryPriceWithoutCurrencyDouble = 0.0;
                }
                // The percentage is boxed into an Integer as the single argument of the promotion
                // format resource.
                promoPercentageText = this.promoTextView.getResources().getString(StringIds.promoPercentageFormat, Integer.valueOf(skuDetailsCalculatePromotionPercentageInt));
            } else {
                promoPercentageText = null;
                skuDetailsIntroductoryPriceWithoutCurrencyDouble = 0.0;
            }

            String skuDetailsGetPriceCurrencyCode;
            // The currency code is read whenever the details or SKU bit is set, not only for the
            // SKU bit, because the per-unit price text below uses it too.
            if (skuDetails != null) {
                skuDetailsGetPriceCurrencyCode = skuDetails.getPriceCurrencyCode();
            } else {
                skuDetailsGetPriceCurrencyCode = null;
            }
            // The per-unit price and offer description combine both variables, so they are
            // recomputed whenever either bit is set. The Double is passed to the format as it is
            // returned.
            Double pricePerUnit = SkuDetailsExtensionsKt.calculatePricePerUnit(offerDetails, skuDetails);
            offerDescription = SkuDetailsExtensionsKt.formatOfferDescription(offerDetails, skuDetails);

            if (skuDirtyFlags != 0) {
                Resources resources = this.priceView.getResources();
                int priceFormat = StringIds.priceFormat;
                // The regular and introductory prices share the priceFormat resource, with the
                // currency code as the first argument and the boxed amount as the second.
                priceText = resources.getString(priceFormat, skuDetailsGetPriceCurrencyCode, Double.valueOf(skuDetailsPriceDouble));
                introPriceText = this.introPriceView.getResources()
                        .getString(priceFormat, skuDetailsGetPriceCurrencyCode, Double.valueOf(skuDetailsIntroductoryPriceWithoutCurrencyDouble));
            } else {
                priceText = null;
                introPriceText = null;
            }
            // Built outside the SKU check, so a details-only change still refreshes the per-unit
            // price text with the current currency code.
            pricePerUnitText = this.pricePerUnitView.getResources().getString(StringIds.priceFormat, skuDetailsGetPriceCurrencyCode, pricePerUnit);
            // Copied out of the block so the isEmpty check below can read it.
            offerTitle = offerDetailsTitle;
        } else {
            noDiscount = false;
            offerTitleIsNull = false;
            descriptionIsNull = false;
            offerDetailsDescription = null;
            priceText = null;
            pricePerUnitText = null;
            introPriceText = null;
            offerDescription = null;
            promoPercentageText = null;
        }

        // 0x24 pairs currency with the full rebind, and 0x30 pairs subtitle with it.
        long currencyDirtyFlags = 0x24L & dirtyFlags;
        long subtitleDirtyFlags = dirtyFlags & 0x30L;
        // isEmpty is checked only after bit 0x100 marked the description as non-null, so a null
        // description and an empty one both end up not visible.
        boolean descriptionIsEmpty = (dirtyFlags & 0x100L) != 0 && offerDetailsDescription != null ? offerDetailsDescription.isEmpty() : false;
        boolean offerTitleIsEmpty = (dirtyFlags & 0x40L) != 0 && offerTitle != null ? offerTitle.isEmpty() : false;
        long visibilityDirtyFlags = dirtyFlags & 0x22L;
        boolean offerDescriptionVisible;
        if (visibilityDirtyFlags != 0) {
            // Example: a description of "" gives descriptionIsNull false and descriptionIsEmpty
            // true, so descriptionVisible is false, while "Gift" makes both false and the view
            // visible.
            descriptionVisible = !(descriptionIsNull ? true : descriptionIsEmpty);
            // The offer description view's visibility is decided by the offer title being
            // non-empty, not by the offer description text.
            offerDescriptionVisible = !(offerTitleIsNull ? true : offerTitleIsEmpty);
        } else {
            offerDescriptionVisible = false;
        }

        if (visibilityDirtyFlags != 0) {
            // The action button and icon are given noDiscount, so they follow whether the discount
            // is 0 rather than any SKU value.
            ViewBindingsKt.setVisible(this.actionButton, noDiscount);
            ViewBindingsKt.setVisible(this.actionIcon, noDiscount);
            ViewBindingsKt.setVisible(this.descriptionView, descriptionVisible);
            TextViewBindingAdapter.setText(this.descriptionView, offerDetailsDescription);
            ViewBindingsKt.setVisible(this.offerDescriptionView, offerDescriptionVisible);
        }
        if (currencyDirtyFlags != 0) {
            // The currency string goes to the private view at slot 10.
            TextViewBindingAdapter.setText(this.mboundView0, currency);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // 0x21 is the title bit or the full rebind; the title goes to slot 11.
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if (subtitleDirtyFlags != 0) {
            // The subtitle goes to the private view at slot 9.
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        // The three link labels come from fixed string resources, so they are set only on a full
        // rebind and never on a variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            MaterialTextView termsView = this.linkTermsView;
            ViewBindingsKt.setUnderlineText(termsView, termsView.getResources().getString(StringIds.termsLinkTitle));
            MaterialTextView privacyView = this.linkPrivacyView;
            ViewBindingsKt.setUnderlineText(privacyView, privacyView.getResources().getString(StringIds.privacyLinkTitle));
            MaterialTextView helpView = this.linkHelpView;
            ViewBindingsKt.setUnderlineText(helpView, helpView.getResources().getString(StringIds.helpLinkTitle));
        }
        // 0x28 is the SKU bit or the full rebind, matching where these three texts were computed.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.promoTextView, promoPercentageText);
            TextViewBindingAdapter.setText(this.introPriceView, introPriceText);
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        // 0x2a is the details bit, the SKU bit or the full rebind, the same mask under which both
        // texts were built.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.pricePerUnitView, pricePerUnitText);
            TextViewBindingAdapter.setText(this.offerDescriptionView, offerDescription);
        }
    }
}
