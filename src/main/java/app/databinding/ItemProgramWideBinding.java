/*
 * Gives typed access to ten views of the item_program_wide layout and binds no data of its own.
 * The constructor has mapBindings fill an eleven-slot array and reads each field from its slot
 * once. It then attaches the binding to the root and requests a first rebind. After that the only
 * state that changes is the synchronized mDirtyFlags word, which invalidateAll sets and
 * executeBindings clears. inflate creates the layout and the binding in one call with the default
 * DataBindingComponent.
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
 * Binding for item_program_wide: nameText, ivProgram, tvDifficulty, llTags, infoText, weeksText, workoutsText, tvActiveProgramLabel, clRoot, cvProgram.
 */
public class ItemProgramWideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids map to slots 1 to 10 of the bindings array. Slot 0 is the one the constructor treats
     * as the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.ivProgram, 2);
        sViewsWithIds.put(R.id.tvDifficulty, 3);
        sViewsWithIds.put(R.id.llTags, 4);
        sViewsWithIds.put(R.id.infoText, 5);
        sViewsWithIds.put(R.id.weeksText, 6);
        sViewsWithIds.put(R.id.workoutsText, 7);
        sViewsWithIds.put(R.id.tvActiveProgramLabel, 8);
        sViewsWithIds.put(R.id.clRoot, 9);
        sViewsWithIds.put(R.id.cvProgram, 10);
    }

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView ivProgram;

    @NonNull
    public final TextView tvDifficulty;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView weeksText;

    @NonNull
    public final TextView workoutsText;

    @NonNull
    public final TextView tvActiveProgramLabel;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CardView cvProgram;

    /**
     * Initially -1, so hasPendingBindings is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemProgramWideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemProgramWideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.ivProgram = (ImageView) bindings[2];
        this.tvDifficulty = (TextView) bindings[3];
        this.llTags = (LinearLayout) bindings[4];
        this.infoText = (TextView) bindings[5];
        this.weeksText = (TextView) bindings[6];
        this.workoutsText = (TextView) bindings[7];
        this.tvActiveProgramLabel = (TextView) bindings[8];
        // clRoot is read from slot 0, the same slot whose tag is cleared as the root's just below.
        this.clRoot = (ConstraintLayout) bindings[0];
        this.cvProgram = (CardView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemProgramWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProgramWideBinding>inflateInternal(inflater, R.layout.item_program_wide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
