/*
 * Holds typed, final references to the fourteen id'd views of the second pricing template, among
 * them a RecyclerView, a KonfettiView, a timer text, two images and a group of title texts. The
 * static table assigns each id a slot. The public constructor has mapBindings collect the views
 * into an array, and the private one casts each slot into the field of the same type. The class
 * binds no variables, so its dirty flag only records whether a scheduled pass has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import nl.dionsegijn.konfetti.KonfettiView;
import res.R;

/**
 * Binding for fragment_pricing_template2: recyclerView, confettiView, tvTimer, imageFirst, imageSecond, titleNinth, titleSixth, titleFirst, actionButton, titleSecond, titleThird, titleSeventh, titleFifth, titleFourth.
 */
public class FragmentPricingTemplate2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow this table, not the numbers in the names: titleNinth is slot 6 and
        // titleFirst is slot 8, and the constructor reads them back at exactly those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.confettiView, 2);
        sViewsWithIds.put(R.id.tvTimer, 3);
        sViewsWithIds.put(R.id.imageFirst, 4);
        sViewsWithIds.put(R.id.imageSecond, 5);
        sViewsWithIds.put(R.id.titleNinth, 6);
        sViewsWithIds.put(R.id.titleSixth, 7);
        sViewsWithIds.put(R.id.titleFirst, 8);
        sViewsWithIds.put(R.id.actionButton, 9);
        sViewsWithIds.put(R.id.titleSecond, 10);
        sViewsWithIds.put(R.id.titleThird, 11);
        sViewsWithIds.put(R.id.titleSeventh, 12);
        sViewsWithIds.put(R.id.titleFifth, 13);
        sViewsWithIds.put(R.id.titleFourth, 14);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final KonfettiView confettiView;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView titleNinth;

    @NonNull
    public final TextView titleSixth;

    @NonNull
    public final TextView titleFirst;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleSecond;

    @NonNull
    public final TextView titleThird;

    @NonNull
    public final TextView titleSeventh;

    @NonNull
    public final TextView titleFifth;

    @NonNull
    public final TextView titleFourth;

    /**
     * -1L marks the binding as pending from construction until the first executeBindings sets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPricingTemplate2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root at 0 plus fourteen id'd views at 1 to 14; the count has to stay
        // above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPricingTemplate2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        // Slot 2 must hold a KonfettiView in the layout, or this cast throws ClassCastException.
        this.confettiView = (KonfettiView) bindings[2];
        this.tvTimer = (TextView) bindings[3];
        this.imageFirst = (ImageView) bindings[4];
        this.imageSecond = (ImageView) bindings[5];
        this.titleNinth = (TextView) bindings[6];
        this.titleSixth = (TextView) bindings[7];
        this.titleFirst = (TextView) bindings[8];
        this.actionButton = (MaterialButton) bindings[9];
        this.titleSecond = (TextView) bindings[10];
        this.titleThird = (TextView) bindings[11];
        this.titleSeventh = (TextView) bindings[12];
        this.titleFifth = (TextView) bindings[13];
        this.titleFourth = (TextView) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2L and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Taken under the same lock as the flag reads in hasPendingBindings and the reset in
            // executeBindings.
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
        // No expressions exist, so the pass only resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds a new binding directly with the public constructor and the default component, with no
     * layout-id lookup, so the view's children must carry every id in the table with matching
     * types.
     */
    @NonNull
    public static FragmentPricingTemplate2Binding bind(@NonNull View view) {
        return new FragmentPricingTemplate2Binding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
