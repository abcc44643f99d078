/*
 * Declares an abstract ViewDataBinding subclass for a purchase screen. Its constructor passes the
 * binding component, root view and local field count to the base class, then stores twenty-one
 * view references. Five protected fields carry product price, period, name, offer type and SKU
 * details for the layout, but nothing in this class assigns them. onFieldChange answers false for
 * every observed field, so no field change marks the binding for rebinding here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel;
import pl.lanvovio.dietandtraining.ui.components.RotateLoading;

import app.fragments.BillingTypes;

/**
 * Base binding for the purchase screen. It holds final view references plus non-final layout
 * variables.
 */
public abstract class PurchaseBinding extends ViewDataBinding {


    /**
     * Each view field is final and marked NonNull, so it is set exactly once in the constructor.
     * Callers must pass a non-null view for every parameter, because nothing here checks them.
     */
    @NonNull
    public final MaterialButton purchaseButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final android.widget.ImageView featureIcon1;

    @NonNull
    public final android.widget.ImageView featureIcon2;

    @NonNull
    public final android.widget.ImageView featureIcon3;

    @NonNull
    public final android.widget.ImageView featureIcon4;

    @NonNull
    public final LinearLayout featuresList;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final MaterialTextView heading;

    @NonNull
    public final MaterialTextView subheading;

    @NonNull
    public final pl.lanvovio.dietandtraining.ui.components.RotateLoading loadingView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView priceLabel;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView priceValue;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView periodLabel;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView trialText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView discountText;

    @NonNull
    public final MaterialTextView legalText;

    @NonNull
    public final MaterialTextView restoreText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView infoText;

    //variables
    protected String productPrice;
    /**
     * productPrice, productPeriod and productName have no setter in this class, so they stay null
     * until subclass code assigns them.
     */
    protected String productPeriod;
    protected String productName;
    /**
     * skuType holds a BillingTypes.OfferDetails and skuDetails a SkuDetailsModel. Like the string
     * variables, nothing in this class writes or reads them.
     */
    protected BillingTypes.OfferDetails skuType;
    protected SkuDetailsModel skuDetails;

    /**
     * The layout variables above are not parameters, so they are still null after construction.
     * From priceLabel to infoText, the parameters are all MaterialTextView. A swap among them
     * compiles silently and binds the wrong text view.
     */
    protected PurchaseBinding(Object bindingComponent, View root, int localFieldCount,
                              MaterialButton purchaseButton, NestedScrollView scrollView, ImageView featureIcon1,
                              ImageView featureIcon2, ImageView featureIcon3, ImageView featureIcon4,
                              LinearLayout featuresList, LinearLayout bottomLayout, MaterialTextView heading,
                              MaterialTextView subheading, RotateLoading loadingView, Space spacer,
                              MaterialTextView priceLabel, MaterialTextView priceValue, MaterialTextView periodLabel,
                              MaterialTextView trialText, MaterialTextView discountText, MaterialTextView legalText,
                              MaterialTextView restoreText, MaterialTextView footerText, MaterialTextView infoText) {
        // Java requires the super call to come first. It hands ViewDataBinding the count of
        // observable local fields it must track for this binding.
        super(bindingComponent, root, localFieldCount);
        this.purchaseButton = purchaseButton;
        this.scrollView = scrollView;
        this.featureIcon1 = featureIcon1;
        this.featureIcon2 = featureIcon2;
        this.featureIcon3 = featureIcon3;
        this.featureIcon4 = featureIcon4;
        this.featuresList = featuresList;
        this.bottomLayout = bottomLayout;
        this.heading = heading;
        this.subheading = subheading;
        this.loadingView = loadingView;
        this.spacer = spacer;
        // The five text views from priceLabel to discountText are assigned in parameter order, so
        // the field each one lands in depends only on argument position.
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.periodLabel = periodLabel;
        this.trialText = trialText;
        this.discountText = discountText;
        this.legalText = legalText;
        this.restoreText = restoreText;
        this.footerText = footerText;
        this.infoText = infoText;
    }

    /**
     * The base class calls this when an observed local field reports a change. Returning false for
     * any localFieldId means no such change leads to rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
