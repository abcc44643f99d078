/*
 * Holds typed references to the 21 views of fragment_workout_interrupted, found by id when bind
 * maps the inflated view. The layout has no variables or expressions, so the binding's only state
 * is a dirty flag that invalidateAll sets and executeBindings clears. Only bind is offered, so
 * callers inflate the layout themselves.
 */
package pl.lanvovio.dietandtraining.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_workout_interrupted: bottomSheet, llEasy, tvEasy, ivEasy, llHard, tvHard, ivHard, llDislike, tvDislike, ivDislike, llExplore, tvExplore, ivExplore, llOther, tvOther, ivOther, btnSend, tvCommentLengthIndicator, etComment, llRoot, btnClose.
 */
public class FragmentWorkoutInterruptedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, 1 to 21; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheet, 1);
        // The five options (Easy, Hard, Dislike, Explore, Other) share one pattern: a
        // LinearLayout, a TextView and an ImageView, in slots 2-4, 5-7, 8-10, 11-13 and 14-16.
        sViewsWithIds.put(R.id.llEasy, 2);
        sViewsWithIds.put(R.id.tvEasy, 3);
        sViewsWithIds.put(R.id.ivEasy, 4);
        sViewsWithIds.put(R.id.llHard, 5);
        sViewsWithIds.put(R.id.tvHard, 6);
        sViewsWithIds.put(R.id.ivHard, 7);
        sViewsWithIds.put(R.id.llDislike, 8);
        sViewsWithIds.put(R.id.tvDislike, 9);
        sViewsWithIds.put(R.id.ivDislike, 10);
        sViewsWithIds.put(R.id.llExplore, 11);
        sViewsWithIds.put(R.id.tvExplore, 12);
        sViewsWithIds.put(R.id.ivExplore, 13);
        sViewsWithIds.put(R.id.llOther, 14);
        sViewsWithIds.put(R.id.tvOther, 15);
        sViewsWithIds.put(R.id.ivOther, 16);
        // Slots 17 to 21 hold the send button, the comment length indicator, the comment field,
        // llRoot and the close button.
        sViewsWithIds.put(R.id.btnSend, 17);
        sViewsWithIds.put(R.id.tvCommentLengthIndicator, 18);
        sViewsWithIds.put(R.id.etComment, 19);
        sViewsWithIds.put(R.id.llRoot, 20);
        sViewsWithIds.put(R.id.btnClose, 21);
    }

    @NonNull
    public final NestedScrollView bottomSheet;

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
    public final LinearLayout llDislike;

    @NonNull
    public final TextView tvDislike;

    @NonNull
    public final ImageView ivDislike;

    @NonNull
    public final LinearLayout llExplore;

    @NonNull
    public final TextView tvExplore;

    @NonNull
    public final ImageView ivExplore;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final ImageView ivOther;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final TextView tvCommentLengthIndicator;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final MaterialButton btnClose;

    /**
     * Starts at -1, which is non-zero, so the binding counts as pending from construction until
     * its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentWorkoutInterruptedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 mapped views, so the highest index used below is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutInterruptedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked (count 0), which matches onFieldChange accepting
        // no change.
        super(bindingComponent, root, 0);
        // Each cast must match the view type declared in the layout for that id, or construction
        // fails with a ClassCastException.
        this.bottomSheet = (NestedScrollView) bindings[1];
        this.llEasy = (LinearLayout) bindings[2];
        this.tvEasy = (TextView) bindings[3];
        this.ivEasy = (ImageView) bindings[4];
        this.llHard = (LinearLayout) bindings[5];
        this.tvHard = (TextView) bindings[6];
        this.ivHard = (ImageView) bindings[7];
        this.llDislike = (LinearLayout) bindings[8];
        this.tvDislike = (TextView) bindings[9];
        this.ivDislike = (ImageView) bindings[10];
        this.llExplore = (LinearLayout) bindings[11];
        this.tvExplore = (TextView) bindings[12];
        this.ivExplore = (ImageView) bindings[13];
        this.llOther = (LinearLayout) bindings[14];
        this.tvOther = (TextView) bindings[15];
        this.ivOther = (ImageView) bindings[16];
        this.btnSend = (MaterialButton) bindings[17];
        this.tvCommentLengthIndicator = (TextView) bindings[18];
        this.etComment = (EditText) bindings[19];
        this.llRoot = (LinearLayout) bindings[20];
        this.btnClose = (MaterialButton) bindings[21];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. With no expressions, that rebind only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so this returns false for every id.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the starting -1, counts as pending.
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
        // Nothing is bound from code here; clearing the flag under the lock ends the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentWorkoutInterruptedBinding bind(@NonNull View view) {
        // Uses whatever default DataBindingComponent DataBindingUtil holds.
        return new FragmentWorkoutInterruptedBinding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
