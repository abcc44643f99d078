/*
 * Gives typed access to fourteen views of the item_program_list layout and binds no data of its
 * own, so callers fill the views themselves. Views are located once, in the constructor, from the
 * fifteen-slot array mapBindings returns. After that the fields never change, and the binding only
 * tracks a dirty-flag word that invalidateAll sets and executeBindings clears. The static inflate
 * method creates the layout and this binding together, using the default DataBindingComponent.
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
 * Binding for item_program_list: clRoot, cvProgram, tvName, ivProgram, tvDifficulty, llTags, tvInfo, tvTotalDays, tvStatsCount, tvActiveProgramLabel, nameText, infoText, weeksText, workoutsText.
 */
public class ItemProgramListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to array slot. The array starts out null in every slot, so a view that
     * mapBindings does not find leaves its slot null.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.cvProgram, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivProgram, 4);
        sViewsWithIds.put(R.id.tvDifficulty, 5);
        sViewsWithIds.put(R.id.llTags, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.tvTotalDays, 8);
        sViewsWithIds.put(R.id.tvStatsCount, 9);
        sViewsWithIds.put(R.id.tvActiveProgramLabel, 10);
        sViewsWithIds.put(R.id.nameText, 11);
        sViewsWithIds.put(R.id.infoText, 12);
        sViewsWithIds.put(R.id.weeksText, 13);
        sViewsWithIds.put(R.id.workoutsText, 14);
    }

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CardView cvProgram;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView ivProgram;

    @NonNull
    public final TextView tvDifficulty;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTotalDays;

    @NonNull
    public final TextView tvStatsCount;

    @NonNull
    public final TextView tvActiveProgramLabel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView weeksText;

    @NonNull
    public final TextView workoutsText;

    /**
     * All bits are set at construction; any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public ItemProgramListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slot 0 for the root plus slots 1 through 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemProgramListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // clRoot is taken from slot 0, the same slot the constructor treats as the root when it
        // clears the tag below.
        this.clRoot = (ConstraintLayout) bindings[0];
        this.cvProgram = (CardView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.ivProgram = (ImageView) bindings[4];
        this.tvDifficulty = (TextView) bindings[5];
        this.llTags = (LinearLayout) bindings[6];
        this.tvInfo = (TextView) bindings[7];
        this.tvTotalDays = (TextView) bindings[8];
        this.tvStatsCount = (TextView) bindings[9];
        this.tvActiveProgramLabel = (TextView) bindings[10];
        this.nameText = (TextView) bindings[11];
        this.infoText = (TextView) bindings[12];
        this.weeksText = (TextView) bindings[13];
        this.workoutsText = (TextView) bindings[14];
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
    public static ItemProgramListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProgramListBinding>inflateInternal(inflater, R.layout.item_program_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
