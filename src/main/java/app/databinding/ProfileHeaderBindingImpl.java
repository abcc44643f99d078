/*
 * Maps the profile_header layout onto ProfileHeaderBinding by finding 28 views by id and passing
 * them, in slot order, to the parent constructor. It declares no variables, tracks no observable
 * fields and binds nothing. The age, weight, BMI and date texts, the avatars, the streak group and
 * the share icon are therefore all filled elsewhere. The only state it keeps is the dirty flag,
 * which the constructor sets and the first rebind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pl.lanvovio.dietandtraining.ui.profile.avatar.AvatarView;
import res.R;

/**
 * Binding of profile_header for ProfileHeaderBinding, whose views it finds by id.
 */
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes: every view is looked up by id.
        sIncludes = null;
        // Slots 1 to 28 follow the constructor's argument order. Slot 0 is the root, hence the 29
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.constraintLayout2, 3);
        sViewsWithIds.put(R.id.constraintLayout3, 4);
        sViewsWithIds.put(R.id.group, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        // Slot 7 is cast to AvatarView in the constructor, as is slot 21 for avatarView, so both
        // ids must refer to AvatarView instances in the layout.
        sViewsWithIds.put(R.id.potteryView, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.imageView4, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.textView10, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.textView4, 16);
        sViewsWithIds.put(R.id.textView5, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.textView9, 19);
        sViewsWithIds.put(R.id.ageText, 20);
        sViewsWithIds.put(R.id.avatarView, 21);
        sViewsWithIds.put(R.id.bmiText, 22);
        sViewsWithIds.put(R.id.dateText, 23);
        sViewsWithIds.put(R.id.groupStreaks, 24);
        sViewsWithIds.put(R.id.ivShare, 25);
        sViewsWithIds.put(R.id.tvAddName, 26);
        sViewsWithIds.put(R.id.weightText, 27);
        // backgroundImage is last, at slot 28. Adding a view means extending the slot count, this
        // map and the constructor's argument list together.
        sViewsWithIds.put(R.id.backgroundImage, 28);
    }

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x2, and executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException if a view's type in the layout differs from the
        // cast at its slot. The argument order must match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0,
                (Barrier) bindings[1],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[4],
                (Group) bindings[5],
                (ImageView) bindings[6],
                (AvatarView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (AvatarView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (Group) bindings[24],
                (ImageView) bindings[25],
                (TextView) bindings[26],
                (TextView) bindings[27],
                (ImageView) bindings[28]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is rejected.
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
        // Only clears the flag; there is nothing to push into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
