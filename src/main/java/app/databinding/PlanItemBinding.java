/*
 * Binds one ProductPlanItem to its row: the payment frequency, a per-unit price string, a
 * bestseller visibility flag and a price-with-currency label. setItem stores the item and sets
 * dirty bit 0, and invalidateAll sets bit 1. executeBindings, scheduled by requestRebind, reads
 * and clears both bits under the lock and then computes all four values from a snapshot of the
 * item. The mask 0x3 covers both bits, so either one causes every view to be rewritten.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.lanvovio.dietandtraining.core.model.ProductPlanItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import res.BR;
import res.R;
import app.ui2.ViewBindingsKt;

public class PlanItemBinding extends ProductPlanItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only the value text is found by id; slots 0 to 4 come from binding tags in the layout.
        VIEW_IDS.put(R.id.valueText, 5);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * The initial all-ones value makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1;

    public PlanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private PlanItemBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (FrameLayout) bindings[0],
            (TextView) bindings[1],
            (TextView) bindings[5]);
        this.rootFrame.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh without touching the item; executeBindings treats it the
            // same as bit 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is handled. Any other id returns false, so a caller can tell the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((ProductPlanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ProductPlanItem Item) {
        // Stores the item in the inherited planItem field, which executeBindings snapshots under
        // the lock.
        this.planItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of running it now, so several setItem calls in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        double itemPriceDuration = 0;
        String stringValueOfItemPriceDuration = null;
        String itemCurrency = null;
        ProductPlanItem item = null;
        String itemPriceDurationItemCurrency = null;
        String priceFormatText = null;
        String itemPaymentFrequency = null;
        boolean itemBestseller = false;
        double itemPrice = 0;
        int itemDuration = 0;

        synchronized (this) {
            // Copying and clearing the flags together means a change that arrives after this block
            // sets a fresh bit and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            item = planItem;
        }
        // Computes every derived value once for either dirty bit. The per-unit price is a double
        // division: for example, price 120.0 over duration 12 gives 10.0. A duration of 0 gives
        // Infinity, or NaN when the price is also 0, rather than throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the locals keep their defaults: null texts, price 0.0, duration
                // 0 and bestseller false. The concatenated label then reads "0.0 null".
                if (item != null) {
                    // read item.currency
                    itemCurrency = item.getCurrency();
                    // read item.paymentFrequency
                    itemPaymentFrequency = item.getPaymentFrequency();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.duration
                    itemDuration = item.getDuration();
                    // read item.bestseller
                    itemBestseller = item.isBestseller();
                }


                // read itemPrice / itemDuration
                itemPriceDuration = itemPrice / itemDuration;
                // read ({item.price} + " ")
                stringValueOfItemPriceDuration = ("" + itemPrice) + " ";
                // read ({item.price} + " ") + itemCurrency
                itemPriceDurationItemCurrency = stringValueOfItemPriceDuration + itemCurrency;
                // read (mboundView3.getResources().getString(R.string.price_format, (itemPrice / itemDuration), itemCurrency))
                priceFormatText = mboundView3.getResources().getString(R.string.price_format, itemPriceDuration, itemCurrency);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The payment frequency text goes straight to the first unnamed text view.
            TextViewBindingAdapter.setText(this.mboundView2, itemPaymentFrequency);
            // The text comes from R.string.price_format, filled with the per-unit price and the
            // currency and looked up through this view's resources.
            TextViewBindingAdapter.setText(this.mboundView3, priceFormatText);
            // The bestseller flag is handed to the shared setVisible helper for the fourth text
            // view.
            ViewBindingsKt.setVisible(this.mboundView4, itemBestseller);
            // nameText shows the raw price, a space and the currency; for example, 49.5 and EUR
            // give "49.5 EUR".
            TextViewBindingAdapter.setText(this.nameText, itemPriceDurationItemCurrency);
        }
    }
    // flag mapping
    // flag 0 (0x1L): item
    // flag 1 (0x2L): null
}
