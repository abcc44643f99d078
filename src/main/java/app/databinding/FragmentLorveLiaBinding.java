/*
 * Holds typed references to the 26 id-bearing views of the fragment_lorve_lia layout, found in one
 * pass over an inflated view tree. The public constructor asks mapBindings to sort that tree into
 * a 27-slot array using the static id-to-slot table. The private constructor then casts each slot
 * into its field, clears the root's tag and registers itself on the root. There are no layout
 * variables or observables, so the dirty-flag methods only record that a rebind was requested, and
 * executeBindings has nothing to push into views beyond clearing that record.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_lorve_lia: nsvContent, llEasy, tvEasy, ivEasy, llHard, tvHard, ivHard, llPerfect, tvPerfect, ivPerfect, btnSubmit, llDislike, tvDislike, llNeutral, tvNeutral, llLike, tvLike, contentLayout, tvLorveLiaP2, cvDislike, cvNeutral, cvLike, tvCommentLengthIndicator, etComment, tvLorveLiaHeader, btnNext.
 */
public class FragmentLorveLiaBinding extends ViewDataBinding {

    /**
     * Always null here because the layout declares no includes, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * table uses 1 through 26, and each slot number must equal the index the private constructor
     * reads for that field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvContent, 1);
        sViewsWithIds.put(R.id.llEasy, 2);
        sViewsWithIds.put(R.id.tvEasy, 3);
        sViewsWithIds.put(R.id.ivEasy, 4);
        sViewsWithIds.put(R.id.llHard, 5);
        sViewsWithIds.put(R.id.tvHard, 6);
        sViewsWithIds.put(R.id.ivHard, 7);
        sViewsWithIds.put(R.id.llPerfect, 8);
        sViewsWithIds.put(R.id.tvPerfect, 9);
        sViewsWithIds.put(R.id.ivPerfect, 10);
        sViewsWithIds.put(R.id.btnSubmit, 11);
        sViewsWithIds.put(R.id.llDislike, 12);
        sViewsWithIds.put(R.id.tvDislike, 13);
        sViewsWithIds.put(R.id.llNeutral, 14);
        sViewsWithIds.put(R.id.tvNeutral, 15);
        sViewsWithIds.put(R.id.llLike, 16);
        sViewsWithIds.put(R.id.tvLike, 17);
        sViewsWithIds.put(R.id.contentLayout, 18);
        sViewsWithIds.put(R.id.tvLorveLiaP2, 19);
        sViewsWithIds.put(R.id.cvDislike, 20);
        sViewsWithIds.put(R.id.cvNeutral, 21);
        sViewsWithIds.put(R.id.cvLike, 22);
        sViewsWithIds.put(R.id.tvCommentLengthIndicator, 23);
        sViewsWithIds.put(R.id.etComment, 24);
        sViewsWithIds.put(R.id.tvLorveLiaHeader, 25);
        sViewsWithIds.put(R.id.btnNext, 26);
    }

    /**
     * Each view field is final and assigned once from its slot. The cast in the constructor throws
     * ClassCastException if the layout gives that id a view of another type.
     */
    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final LinearLayout llEasy;

    @NonNull
    public final TextView tvEasy;

    @NonNull
    public final ImageView ivEasy;

    @NonNull
    public final LinearLayout llHard;

    @NonNull
    public final TextView tvHard;

    @NonNull
    public final ImageView ivHard;

    @NonNull
    public final LinearLayout llPerfect;

    @NonNull
    public final TextView tvPerfect;

    @NonNull
    public final ImageView ivPerfect;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final LinearLayout llDislike;

    @NonNull
    public final TextView tvDislike;

    @NonNull
    public final LinearLayout llNeutral;

    @NonNull
    public final TextView tvNeutral;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView tvLorveLiaP2;

    @NonNull
    public final CardView cvDislike;

    @NonNull
    public final CardView cvNeutral;

    @NonNull
    public final CardView cvLike;

    @NonNull
    public final TextView tvCommentLengthIndicator;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final TextView tvLorveLiaHeader;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * A nonzero value means bindings are pending. It starts at -1, so the binding counts as
     * pending even before invalidateAll runs, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentLorveLiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 passed to mapBindings is the array length: 26 mapped views plus the root at slot
        // 0. If a view is added to sViewsWithIds, this count must grow with it, or its slot falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentLorveLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the layout observes nothing, which is why
        // onFieldChange can ignore every call.
        super(bindingComponent, root, 0);
        this.nsvContent = (NestedScrollView) bindings[1];
        this.llEasy = (LinearLayout) bindings[2];
        this.tvEasy = (TextView) bindings[3];
        this.ivEasy = (ImageView) bindings[4];
        this.llHard = (LinearLayout) bindings[5];
        this.tvHard = (TextView) bindings[6];
        this.ivHard = (ImageView) bindings[7];
        this.llPerfect = (LinearLayout) bindings[8];
        this.tvPerfect = (TextView) bindings[9];
        this.ivPerfect = (ImageView) bindings[10];
        this.btnSubmit = (MaterialButton) bindings[11];
        this.llDislike = (LinearLayout) bindings[12];
        this.tvDislike = (TextView) bindings[13];
        this.llNeutral = (LinearLayout) bindings[14];
        this.tvNeutral = (TextView) bindings[15];
        this.llLike = (LinearLayout) bindings[16];
        this.tvLike = (TextView) bindings[17];
        this.contentLayout = (FrameLayout) bindings[18];
        this.tvLorveLiaP2 = (TextView) bindings[19];
        this.cvDislike = (CardView) bindings[20];
        this.cvNeutral = (CardView) bindings[21];
        this.cvLike = (CardView) bindings[22];
        this.tvCommentLengthIndicator = (TextView) bindings[23];
        this.etComment = (EditText) bindings[24];
        this.tvLorveLiaHeader = (TextView) bindings[25];
        this.btnNext = (MaterialButton) bindings[26];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can later find it from the view
        // instead of building a second one.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind as the last step, after every field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables, so generic callers
        // get false rather than an exception.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings. The write happens under the same
            // lock that hasPendingBindings and executeBindings use, so all three see a consistent
            // value.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // repeated invalidations collapse into one pass.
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
        // Returns false, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, since there are no view properties to
            // set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLorveLiaBinding bind(@NonNull View view) {
        // Builds a new binding over an already inflated view, using the default
        // DataBindingComponent held by DataBindingUtil. Each call creates a new object.
        return new FragmentLorveLiaBinding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
