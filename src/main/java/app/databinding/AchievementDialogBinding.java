/*
 * Binds one achievement object to a dialog layout and also exposes two id views to the caller. The
 * achievement's image goes into an image view, and its name and achieved message go into two
 * texts. Setting the variable marks a dirty bit and schedules a rebind. The framework later calls
 * executeBindings, which snapshots and clears the bits under a lock and then pushes the values
 * into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingsKt;
import model.Achievement;
import res.BR;
import res.R;

/**
 * Binding for achievement_dialog: rotatingView, closeButton; variables achievement, whose image, name and
 * achieved message go into the three bound views.
 */
public class AchievementDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slot 0 is the root, slots 1 and 2 are the id
     * views, and mapBindings fills slots 3 to 5 from the layout's binding tags, so the count
     * passed is 6. sIncludes is null because the layout includes no other layouts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rotatingView, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
    }

    @NonNull
    public final View rotatingView;

    @NonNull
    public final View closeButton;

    // views
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    @Nullable
    protected Object mAchievement;

    /**
     * Bit 0x1 marks the achievement as changed and bit 0x2 forces a full rebind; starting at -1
     * sets every bit until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AchievementDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AchievementDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rotatingView = (View) bindings[1];
        this.closeButton = (View) bindings[2];
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getAchievement() {
        return mAchievement;
    }

    public void setAchievement(@Nullable Object achievement) {
        this.mAchievement = achievement;
        synchronized (this) {
            // The lock guards mDirtyFlags against the read-and-clear that executeBindings does
            // under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.achievement);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.achievement == variableId) {
            setAchievement(variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending achievement bit is folded into the
            // full-rebind bit, which covers the same views.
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
        long dirtyFlags = 0;
        // The cast requires the variable to be an Achievement or null; any other type set through
        // setAchievement or setVariable throws ClassCastException here, not when it is set.
        Achievement achievement = (Achievement) mAchievement;
        String achievementImageUrl = null;
        Integer achievementImageRes = null;
        String achievementName = null;
        String achievementAchievedMessage = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 matches either bit, so a changed achievement and invalidateAll lead to the same
        // reads and writes. With a null achievement all four values stay null and are passed on as
        // they are.
        if ((dirtyFlags & 0x3L) != 0) {
                if (achievement != null) {
                    // read achievement.imageUrl
                    achievementImageUrl = achievement.getImageUrl();
                    // read achievement.imageRes
                    achievementImageRes = achievement.getImageRes();
                    // read achievement.name
                    achievementName = achievement.getName();
                    // read achievement.achievedMessage
                    achievementAchievedMessage = achievement.getAchievedMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.mboundView3, achievementImageUrl, achievementImageRes);
            TextViewBindingAdapter.setText(this.mboundView4, achievementName);
            TextViewBindingAdapter.setText(this.mboundView5, achievementAchievedMessage);
        }
    }
    // flag mapping
    // flag 0 (0x1L): achievement
    // flag 1 (0x2L): null

}
