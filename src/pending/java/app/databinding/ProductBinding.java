/*
 * Binds a purchase offer onto a product screen from five independent variables. The title,
 * subtitle and note are shown as plain text. An OfferDetails product controls the label, price,
 * description, background drawable and the visibility of several views. A SkuDetailsModel supplies
 * prices and a promotion percentage that are formatted through string resources. Each setter ORs
 * its own bit into mDirtyFlags (title 0x1, product 0x2, subtitle 0x4, skuDetails 0x8, note 0x10)
 * and requests a rebind, while invalidateAll sets 0x20. executeBindings takes the flags under the
 * lock, computes only the values whose inputs changed, and writes each group of views under the
 * mask of the variables that group depends on.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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

import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.DrawableIds;
import app.diet.graphql.StringIds;
import app.diet.graphql.ViewIds;
import app.fragments.BillingTypes;
import app.extensions.SkuDetailsExtensionsKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingsKt;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

public class ProductBinding extends ViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 17 to 23; slots 0 to 16 hold views found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.product_back, 17);
        sViewsWithIds.put(ViewIds.product_banner, 18);
        sViewsWithIds.put(ViewIds.product_space, 19);
        sViewsWithIds.put(ViewIds.loading_view, 20);
        sViewsWithIds.put(ViewIds.product_info_layout, 21);
        sViewsWithIds.put(ViewIds.product_label, 22);
        sViewsWithIds.put(ViewIds.product_buy_button, 23);
    }

    /**
     * These three text views are held here rather than in the base class. They are filled from
     * slots 11, 12 and 13 and receive note, subtitle and title respectively.
     */
    private final MaterialTextView mboundView1;
    private final MaterialTextView mboundView10;
    private final MaterialTextView mboundView11;
    /**
     * Starts with all bits set; the constructor's invalidateAll then overwrites it with 0x20.
     */
    private long mDirtyFlags = -1;

    public ProductBinding(DataBindingComponent bindingComponent,
                          View root) {
        // 24 slots: 0 to 16 from tags and 17 to 23 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ProductBinding(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[23], (NestedScrollView) bindings[0], (ImageView) bindings[18], (ImageView) bindings[17],
                (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[21],
                (MaterialTextView) bindings[16], (MaterialTextView) bindings[15], (RotateLoading) bindings[20], (Space) bindings[19],
                (MaterialTextView) bindings[14], (MaterialTextView) bindings[4], (MaterialTextView) bindings[9], (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[8], (MaterialTextView) bindings[22],
                (MaterialTextView) bindings[10], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);

        this.content.setTag(null);
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView1 = (MaterialTextView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView10 = (MaterialTextView) bindings[12];
        this.mboundView10.setTag(null);
        this.mboundView11 = (MaterialTextView) bindings[13];
        this.mboundView11.setTag(null);
        this.productBuyButtonPrice.setTag(null);
        this.productBuyButtonText.setTag(null);
        this.productViewDescription.setTag(null);
        this.productViewDiscount.setTag(null);
        this.productViewPrice.setTag(null);
        this.productBuyButtonSecondMonthView.setTag(null);
        this.productBuyButtonSecondPrice.setTag(null);
        this.productBuyButtonSecondView.setTag(null);
        this.productBuyButtonTitle.setTag(null);
        this.productTitle.setTag(null);

        setRootTag(root);
        // Sets 0x20, so the first pass runs every branch, including the static HTML texts that
        // only that bit triggers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Dispatches by variable id to the matching setter, casting the value. Any id not listed
        // returns false.
        boolean variableSet = true;
        if (BindingVariableIds.title == variableId) {
            setTitle((String) value);
        } else if (BindingVariableIds.product == variableId) {
            setProduct((BillingTypes.OfferDetails) value);
        } else if (BindingVariableIds.subtitle == variableId) {
            setSubtitle((String) value);
        } else if (BindingVariableIds.skuDetails == variableId) {
            setSkuDetails((SkuDetailsModel) value);
        } else if (BindingVariableIds.note == variableId) {
            setNote((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNote(String note) {
        this.mNote = note;
        synchronized (this) {
            // Note is bit 0x10. Every setter ORs its bit, so bits from other setters waiting for
            // the same pass are kept.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.note);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.subtitle);
        super.requestRebind();
    }

    public void setProduct(BillingTypes.OfferDetails product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.product);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.title);
        super.requestRebind();
    }

    public void setSkuDetails(SkuDetailsModel skuDetails) {
        this.mSkuDetails = skuDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.skuDetails);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; bits set by setters after this point wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        BillingTypes.OfferDetails product = this.mProduct;
        String subtitle = this.mSubtitle;
        SkuDetailsModel skuDetails = this.mSkuDetails;
        String note = this.mNote;
        String productLabel = null;
        boolean priceVisible = false;
        boolean productLabelNull;
        boolean productPriceNull;
        Drawable drawable;
        String introductoryPriceText;
        String discountText;
        String regularPriceText;
        String productPrice;
        String productDescription;
        boolean productPeriodCountZero;
        String labelText;
        String unitPriceText;

        // 0x2a means product, skuDetails or a full invalidation; the derived values below need at
        // least one of them.
        if ((dirtyFlags & 0x2aL) != 0) {
            // 0x22 means the product changed or a full invalidation. Product values are read here;
            // otherwise they are zeroed, and the product block below that applies them does not
            // run.
            if ((dirtyFlags & 0x22L) != 0) {
                int productPeriodCount;
                if (product != null) {
                    // read product.label
                    productLabel = product.getLabel();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.periodCount
                    productPeriodCount = product.getPeriodCount();
                } else {
                    // A null product behaves like a zero period count with no label, price or
                    // description.
                    productPeriodCount = 0;
                    productPrice = null;
                    productDescription = null;
                }

                productLabelNull = productLabel == null;

                productPriceNull = productPrice == null;

                // The period count splits three ways. Positive selects the discount background.
                // Zero shows the first image and the info layout. Negative gets the plain
                // background with both of those views hidden.
                boolean productPeriodCountPositive = productPeriodCount > 0;

                productPeriodCountZero = productPeriodCount == 0;
                if ((dirtyFlags & 0x22L) != 0) {
                    // Bits 0x40 and 0x80 exist only in this local copy of the flags and record
                    // whether the label is present. 0x40 later permits the isEmpty call on it.
                    if (productLabelNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    // 0x400 marks a present price and is what permits the isEmpty call below;
                    // 0x800 marks a missing one.
                    if (productPriceNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (productPeriodCountPositive) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // Example: periodCount 3 loads p_discount_background, while 0 or a null product
                // loads p_background. The drawable is resolved against the second image view's
                // context.
                drawable = AppCompatResources.getDrawable(this.imageViewSecond.getContext(),
                        productPeriodCountPositive ? DrawableIds.p_discount_background : DrawableIds.p_background);
            } else {
                productPeriodCountZero = false;
                productLabelNull = false;
                productPriceNull = false;
                drawable = null;
                productPrice = null;
                productDescription = null;
            }
            // Stays 0.0 unless sku details are read, so with a null skuDetails the regular price
            // is formatted as 0.0.
            double skuDetailsPriceWithoutCurrency = 0.0;
            double skuDetailsIntroductoryPriceWithoutCurrency;
            // 0x28 means the sku details changed or a full invalidation.
            if ((dirtyFlags & 0x28L) != 0) {
                int skuDetailsCalculatePromotionPercentage;
                if (skuDetails != null) {
                    // read skuDetails.priceWithoutCurrency()
                    skuDetailsPriceWithoutCurrency = skuDetails.priceWithoutCurrency();
                    // read skuDetails.calculatePromotionPercentage()
                    skuDetailsCalculatePromotionPercentage = skuDetails.calculatePromotionPercentage();
                    // read skuDetails.introductoryPriceWithoutCurrency()
                    skuDetailsIntroductoryPriceWithoutCurrency = skuDetails.introductoryPriceWithoutCurrency();
                } else {
                    // A null skuDetails gives a 0 percent promotion and a 0.0 introductory price;
                    // the discount string is still formatted with 0.
                    skuDetailsCalculatePromotionPercentage = 0;
                    skuDetailsIntroductoryPriceWithoutCurrency = 0.0;
                }

                // Example: a promotion percentage of 25 is passed as the single format argument of
                // discount_percentage.
                discountText = this.productViewDiscount.getResources().getString(StringIds.discount_percentage,
                        Integer.valueOf(skuDetailsCalculatePromotionPercentage));
            } else {
                discountText = null;
                skuDetailsIntroductoryPriceWithoutCurrency = 0.0;
            }
            String skuDetailsPriceCurrencyCode;
            // The currency code is read whenever the outer block runs, because unitPriceText below
            // needs it even when only the product changed.
            if (skuDetails != null) {
                // read skuDetails.priceCurrencyCode
                skuDetailsPriceCurrencyCode = skuDetails.getPriceCurrencyCode();
            } else {
                skuDetailsPriceCurrencyCode = null;
            }
            // Unit price and label text depend on both product and sku details, which is why they
            // sit under the combined 0x2a mask rather than either inner one.
            Double pricePerUnit = SkuDetailsExtensionsKt.getUnitPrice(product, skuDetails);
            labelText = SkuDetailsExtensionsKt.getLabelText(product, skuDetails);
            if ((dirtyFlags & 0x28L) != 0) {
                Resources resources = this.productBuyButtonSecondPrice.getResources();
                int priceFormat = StringIds.price_with_currency;
                // Both prices share the price_with_currency format, with the currency code as the
                // first argument and the amount as the second. For example, the code and 49.99
                // become its two arguments.
                regularPriceText = resources.getString(priceFormat, skuDetailsPriceCurrencyCode,
                        Double.valueOf(skuDetailsPriceWithoutCurrency));
                introductoryPriceText = this.productViewPrice.getResources().getString(priceFormat,
                        skuDetailsPriceCurrencyCode, Double.valueOf(skuDetailsIntroductoryPriceWithoutCurrency));
            } else {
                regularPriceText = null;
                introductoryPriceText = null;
            }
            // Uses the same format with the Double unit price, taken straight from getUnitPrice.
            unitPriceText = this.productBuyButtonSecondView.getResources().getString(StringIds.price_with_currency,
                    skuDetailsPriceCurrencyCode, pricePerUnit);
        } else {
            // No product, sku or full-invalidation bit is set, so every derived value is cleared.
            // None of the blocks that apply these values will run.
            productPeriodCountZero = false;
            productLabelNull = false;
            productPriceNull = false;
            productPrice = null;
            discountText = null;
            regularPriceText = null;
            productDescription = null;
            unitPriceText = null;
            drawable = null;
            introductoryPriceText = null;
            labelText = null;
        }

        // isEmpty is reached only when the local 0x400 bit says the price is present. Otherwise
        // the result is false and the null flag decides.
        boolean productPriceEmpty = (dirtyFlags & 0x400L) != 0 && productPrice != null ? productPrice.isEmpty() : false;
        boolean productLabelEmpty = (dirtyFlags & 0x40L) != 0 && productLabel != null ? productLabel.isEmpty() : false;
        boolean labelVisible;
        if ((dirtyFlags & 0x22L) != 0) {
            // A view is visible only for a non-null, non-empty value. Example: a label "" gives
            // productLabelNull false, sets 0x40, makes productLabelEmpty true, and so labelVisible
            // is false. A label such as "Yearly" gives true, and a null price gives priceVisible
            // false.
            priceVisible = !(productPriceNull ? true : productPriceEmpty);
            labelVisible = !(productLabelNull ? true : productLabelEmpty);
        } else {
            labelVisible = false;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // The first image and the info layout show only for a zero period count; the price
            // view follows priceVisible.
            ViewBindingsKt.setVisible(this.imageViewFirst, productPeriodCountZero);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewSecond, drawable);
            ViewBindingsKt.setVisible(this.infoLayout, productPeriodCountZero);
            ViewBindingsKt.setVisible(this.productBuyButtonSecondMonthView, priceVisible);
            TextViewBindingAdapter.setText(this.productBuyButtonSecondMonthView, productPrice);
            // productBuyButtonTitle takes its visibility here from the product label, while its
            // text is set further down from labelText under 0x2a.
            ViewBindingsKt.setVisible(this.productBuyButtonTitle, labelVisible);
            TextViewBindingAdapter.setText(this.productTitle, productDescription);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, note);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, subtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, title);
        }
        // The HTML texts come from fixed resources that no variable feeds, so they are applied
        // only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingsKt.setHtmlText(this.productBuyButtonPrice,
                    this.productBuyButtonPrice.getResources().getString(StringIds.product_info_first));
            ViewBindingsKt.setHtmlText(this.productBuyButtonText,
                    this.productBuyButtonText.getResources().getString(StringIds.product_info_second));
            ViewBindingsKt.setHtmlText(this.productViewDescription,
                    this.productViewDescription.getResources().getString(StringIds.product_info_third));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.productViewDiscount, discountText);
            TextViewBindingAdapter.setText(this.productViewPrice, introductoryPriceText);
            // The regular price goes through setStrikethroughText, while the discount and
            // introductory price are set as plain text.
            ViewBindingsKt.setStrikethroughText(this.productBuyButtonSecondPrice, regularPriceText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Both texts need the product and the sku details, so they refresh when either one
            // changes.
            TextViewBindingAdapter.setText(this.productBuyButtonSecondView, unitPriceText);
            TextViewBindingAdapter.setText(this.productBuyButtonTitle, labelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidation bit still awaits a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: the 0x20 bit alone already makes every branch of
            // executeBindings run, since each mask includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
