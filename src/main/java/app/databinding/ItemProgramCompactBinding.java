/*
 * Binds item_program_compact's card, image, name, difficulty, tag row, and the info, workouts,
 * days and active-label texts into final fields, with no variables. The constructor maps the root
 * and the ten ids, assigns the fields, clears the root's plain tag, ties the binding to the root
 * and requests a rebind. executeBindings only resets the dirty flags, so this class never writes
 * any view's content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.R;

/**
 * Binding for item_program_compact: clRoot, cvProgram, tvProgramName, ivProgram, tvDifficulty, llTags, tvInfo, tvWorkouts, tvDays, tvActiveProgramLabel.
 */
public class ItemProgramCompactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 10 and slot 0 holds the root, which gives the 11 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.cvProgram, 2);
        sViewsWithIds.put(R.id.tvProgramName, 3);
        sViewsWithIds.put(R.id.ivProgram, 4);
        sViewsWithIds.put(R.id.tvDifficulty, 5);
        sViewsWithIds.put(R.id.llTags, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.tvWorkouts, 8);
        sViewsWithIds.put(R.id.tvDays, 9);
        sViewsWithIds.put(R.id.tvActiveProgramLabel, 10);
    }

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CardView cvProgram;

    @NonNull
    public final TextView tvProgramName;

    @NonNull
    public final ImageView ivProgram;

    @NonNull
    public final TextView tvDifficulty;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvWorkouts;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvActiveProgramLabel;

    /**
     * All bits are set at first. invalidateAll replaces them with 0x2 and executeBindings with 0,
     * and hasPendingBindings reports any nonzero value.
     */
    private long mDirtyFlags = -1L;

    public ItemProgramCompactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemProgramCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // clRoot is read from slot 0, the slot mapBindings uses for the root view.
        this.clRoot = (ConstraintLayout) bindings[0];
        this.cvProgram = (CardView) bindings[2];
        this.tvProgramName = (TextView) bindings[3];
        this.ivProgram = (ImageView) bindings[4];
        this.tvDifficulty = (TextView) bindings[5];
        this.llTags = (LinearLayout) bindings[6];
        this.tvInfo = (TextView) bindings[7];
        this.tvWorkouts = (TextView) bindings[8];
        this.tvDays = (TextView) bindings[9];
        this.tvActiveProgramLabel = (TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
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
            // Clearing to 0 is the only effect, which makes hasPendingBindings false until the
            // next invalidation.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemProgramCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the given parent and attach flag and wraps the resulting root in this
        // binding using the default component.
        return ViewDataBinding.<ItemProgramCompactBinding>inflateInternal(inflater, R.layout.item_program_compact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
