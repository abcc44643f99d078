/*
 * Binds the horizontal_pricing layout, whose eight views with ids are a ConstraintLayout, a
 * MaterialCardView and six MaterialTextViews. The static inflate builds the view tree and this
 * binding in one call, while the public constructor wraps an existing tree through mapBindings and
 * a nine-slot array. There are no variables or observables, so the dirty flag only records that a
 * rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for horizontal_pricing: clCardContent, cvCard, tvTag, tvTitle, tvDescription, tvPriceOld, tvPriceNew, tvPricePerPeriod.
 */
public class HorizontalPricingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 to 8 and slot 0 is the root, which gives the nine slots requested in the
     * public constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCardContent, 1);
        sViewsWithIds.put(R.id.cvCard, 2);
        sViewsWithIds.put(R.id.tvTag, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.tvPriceOld, 6);
        sViewsWithIds.put(R.id.tvPriceNew, 7);
        sViewsWithIds.put(R.id.tvPricePerPeriod, 8);
    }

    @NonNull
    public final ConstraintLayout clCardContent;

    @NonNull
    public final MaterialCardView cvCard;

    @NonNull
    public final MaterialTextView tvTag;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialTextView tvDescription;

    @NonNull
    public final MaterialTextView tvPriceOld;

    @NonNull
    public final MaterialTextView tvPriceNew;

    @NonNull
    public final MaterialTextView tvPricePerPeriod;

    private long mDirtyFlags = -1L;

    public HorizontalPricingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HorizontalPricingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to its field's declared type, and a view of another type under the
        // same id throws ClassCastException here.
        this.clCardContent = (ConstraintLayout) bindings[1];
        this.cvCard = (MaterialCardView) bindings[2];
        this.tvTag = (MaterialTextView) bindings[3];
        this.tvTitle = (MaterialTextView) bindings[4];
        this.tvDescription = (MaterialTextView) bindings[5];
        this.tvPriceOld = (MaterialTextView) bindings[6];
        this.tvPriceNew = (MaterialTextView) bindings[7];
        this.tvPricePerPeriod = (MaterialTextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass after all fields are set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, and 0 is written only by executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag, since there are no view properties to update.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HorizontalPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.horizontal_pricing and returns its binding. As with
        // LayoutInflater, root may be null; when it is given, it supplies layout parameters, and
        // the new view is added to it only when attachToRoot is true.
        return ViewDataBinding.<HorizontalPricingBinding>inflateInternal(inflater, R.layout.horizontal_pricing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
