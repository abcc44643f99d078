/*
 * Holds the views of a product offer screen as public final fields, along with five nullable
 * values that a subclass binds into them. The constructor initialises ViewDataBinding and then
 * assigns each view exactly once. The values live in m-prefixed fields, and each getter reads the
 * field for its value, so getNote returns mNote. The subclass that implements the setters assigns
 * these fields, and until then each getter returns null. onFieldChange ignores every observed
 * change.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.diet.graphql.DrawableIds;
import app.fragments.BillingTypes;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

/**
 * Base of ProductBinding: the views of fragment_special_offer_black_friday and its variables.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    /**
     * Set once in the constructor and final, so references read from these fields never go stale
     * while the binding lives.
     */
    @NonNull
    public final MaterialButton productBuyButton;

    @NonNull
    public final NestedScrollView productViewPrice;

    @NonNull
    public final ImageView productBanner;

    @NonNull
    public final ImageView productBack;

    @NonNull
    public final ImageView imageViewFirst;

    @NonNull
    public final ImageView imageViewSecond;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout productInfoLayout;

    @NonNull
    public final MaterialTextView content;

    @NonNull
    public final MaterialTextView productBuyButtonPrice;

    @NonNull
    public final RotateLoading loadingView;

    @NonNull
    public final Space productSpace;

    @NonNull
    public final MaterialTextView productBuyButtonSecondMonthView;

    @NonNull
    public final MaterialTextView productTitle;

    @NonNull
    public final MaterialTextView productBuyButtonSecondView;

    @NonNull
    public final MaterialTextView productViewDiscount;

    @NonNull
    public final MaterialTextView productViewDescription;

    @NonNull
    public final MaterialTextView productLabel;

    @NonNull
    public final MaterialTextView productBuyButtonSecondPrice;

    @NonNull
    public final MaterialTextView productBuyButtonText;

    @NonNull
    public final MaterialTextView productBuyButtonTitle;

    /**
     * The values carry an m prefix that the accessors drop: setNote and getNote pair with mNote,
     * and the same holds for the four fields below. All of them start as null.
     */
    @Nullable
    protected String mNote;

    @Nullable
    protected String mSubtitle;

    /**
     * Reached through setProduct and getProduct, and typed as BillingTypes.OfferDetails.
     */
    @Nullable
    protected BillingTypes.OfferDetails mProduct;

    @Nullable
    protected String mTitle;

    @Nullable
    protected SkuDetailsModel mSkuDetails;

    /**
     * Each argument fills the field in the same position. The list holds eleven MaterialTextView
     * parameters and four ImageView ones, so swapping two of the same type compiles yet ties a
     * field to the wrong view.
     */
    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialButton productBuyButton,
            NestedScrollView productViewPrice,
            ImageView productBanner,
            ImageView productBack,
            ImageView imageViewFirst,
            ImageView imageViewSecond,
            LinearLayout infoLayout,
            LinearLayout productInfoLayout,
            MaterialTextView content,
            MaterialTextView productBuyButtonPrice,
            RotateLoading loadingView,
            Space productSpace,
            MaterialTextView productBuyButtonSecondMonthView,
            MaterialTextView productTitle,
            MaterialTextView productBuyButtonSecondView,
            MaterialTextView productViewDiscount,
            MaterialTextView productViewDescription,
            MaterialTextView productLabel,
            MaterialTextView productBuyButtonSecondPrice,
            MaterialTextView productBuyButtonText,
            MaterialTextView productBuyButtonTitle) {
        // localFieldCount gives ViewDataBinding the number of observed-value slots to keep; the
        // view fields are assigned after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.productBuyButton = productBuyButton;
        this.productViewPrice = productViewPrice;
        this.productBanner = productBanner;
        this.productBack = productBack;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.infoLayout = infoLayout;
        this.productInfoLayout = productInfoLayout;
        this.content = content;
        this.productBuyButtonPrice = productBuyButtonPrice;
        this.loadingView = loadingView;
        this.productSpace = productSpace;
        this.productBuyButtonSecondMonthView = productBuyButtonSecondMonthView;
        this.productTitle = productTitle;
        this.productBuyButtonSecondView = productBuyButtonSecondView;
        this.productViewDiscount = productViewDiscount;
        this.productViewDescription = productViewDescription;
        this.productLabel = productLabel;
        this.productBuyButtonSecondPrice = productBuyButtonSecondPrice;
        this.productBuyButtonText = productBuyButtonText;
        this.productBuyButtonTitle = productBuyButtonTitle;
    }

    /**
     * Abstract, so what a new note does to the screen is up to the subclass; getNote only reads
     * mNote.
     */
    public abstract void setNote(@Nullable String note);

    @Nullable
    public String getNote() {
        return mNote;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setProduct(@Nullable BillingTypes.OfferDetails product);

    @Nullable
    public BillingTypes.OfferDetails getProduct() {
        return mProduct;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSkuDetails(@Nullable SkuDetailsModel skuDetails);

    /**
     * Reads mSkuDetails as it stands, which is null until the subclass assigns it.
     */
    @Nullable
    public SkuDetailsModel getSkuDetails() {
        return mSkuDetails;
    }

    /**
     * Because this returns false, ViewDataBinding treats each observed change as irrelevant and
     * requests no rebind through this hook.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
