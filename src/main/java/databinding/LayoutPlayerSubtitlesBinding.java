/*
 * Binds the subtitles layout's four text views and one variable, exerciseGroup, whose title is
 * written into tvExerciseGroupTitle during a binding pass. setExerciseGroup, or setVariable with
 * its id, stores the value, sets dirty bit 0x1, notifies observers and schedules a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes a snapshot of the flags and clears
 * them under the lock, then rewrites the title whenever either bit was set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity;
import res.BR;
import res.R;

/**
 * Binding for layout_player_subtitles: tvExerciseGroupTitle, tvAdditional, tvMain, tvCounter; variables exerciseGroup.
 */
public class LayoutPlayerSubtitlesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvExerciseGroupTitle, 1);
        sViewsWithIds.put(R.id.tvAdditional, 2);
        sViewsWithIds.put(R.id.tvMain, 3);
        sViewsWithIds.put(R.id.tvCounter, 4);
    }

    @NonNull
    public final TextView tvExerciseGroupTitle;

    @NonNull
    public final TextView tvAdditional;

    @NonNull
    public final TextView tvMain;

    @NonNull
    public final TextView tvCounter;

    /**
     * Stored untyped but cast to ExerciseGroupEntity when bound, so it must be of that type or
     * null.
     */
    @Nullable
    protected Object mExerciseGroup;

    private long mDirtyFlags = -1L;

    public LayoutPlayerSubtitlesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPlayerSubtitlesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvExerciseGroupTitle = (TextView) bindings[1];
        this.tvAdditional = (TextView) bindings[2];
        this.tvMain = (TextView) bindings[3];
        this.tvCounter = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getExerciseGroup() {
        return mExerciseGroup;
    }

    public void setExerciseGroup(@Nullable Object exerciseGroup) {
        this.mExerciseGroup = exerciseGroup;
        synchronized (this) {
            // Bit 0x1 records a variable change, and the OR keeps any pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exerciseGroup);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the exerciseGroup id, which lets callers detect variables this
        // layout does not have.
        if (BR.exerciseGroup == variableId) {
            setExerciseGroup(variable);
        } else {
            return false;
        }
        return true;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter call that arrives during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseGroupEntity exerciseGroup = (ExerciseGroupEntity) mExerciseGroup;
        String exerciseGroupTitle = null;
        // Mask 0x3 covers both bits: after setExerciseGroup the flags are 0x1, after invalidateAll
        // they are 0x2, and either gives a nonzero result, while flags of 0 leave the view
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null group leaves the title null, so the text view is given null text.
                if (exerciseGroup != null) {
                    // read exerciseGroup.title
                    exerciseGroupTitle = exerciseGroup.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips setText when the new text matches the text already shown.
            TextViewBindingAdapter.setText(this.tvExerciseGroupTitle, exerciseGroupTitle);
        }
    }

}
