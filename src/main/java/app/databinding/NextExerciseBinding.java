/*
 * Shows an exercise's image and title. setExercise stores the object, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads imageUrl and title from it and pushes them into
 * an ImageView and a TextView that have no id. invalidateAll sets bit 0x2 instead, which forces
 * the same refresh. The three views found by id (equipment group, equipment text and duration
 * text) are only exposed as fields and never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.ViewBindingsKt;
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity;
import res.BR;
import res.R;

/**
 * Binding for next_exercise: groupEquipment, equipmentText, durationText; variables exercise.
 */
public class NextExerciseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // and slots 4 and 5 go to views not looked up by id, so these numbers must match the casts
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupEquipment, 1);
        sViewsWithIds.put(R.id.equipmentText, 2);
        sViewsWithIds.put(R.id.durationText, 3);
    }

    @NonNull
    public final Group groupEquipment;

    @NonNull
    public final TextView equipmentText;

    @NonNull
    public final TextView durationText;

    // views
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;

    @Nullable
    protected Object mExercise;

    /**
     * Bit 0x1 means the exercise changed and bit 0x2 means a full refresh; the constructor's
     * invalidateAll replaces this initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NextExerciseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NextExerciseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.groupEquipment = (Group) bindings[1];
        this.equipmentText = (TextView) bindings[2];
        this.durationText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the image and title even if
        // setExercise is never called.
        invalidateAll();
    }

    @Nullable
    public Object getExercise() {
        return mExercise;
    }

    /**
     * Accepts any Object, but executeBindings casts it to ExerciseDetailsEntity. Anything other
     * than that type or null therefore fails there with a ClassCastException, not here.
     */
    public void setExercise(@Nullable Object exercise) {
        this.mExercise = exercise;
        synchronized (this) {
            // Guarded by the same lock that executeBindings uses to take the flags, so neither
            // side loses a bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exercise);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.exercise == variableId) {
            setExercise(variable);
        } else {
            // False tells the caller that the id belongs to no variable of this layout.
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
            // Taking and zeroing the flags together means a setExercise that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseDetailsEntity exercise = (ExerciseDetailsEntity) mExercise;
        String exerciseImageUrl = null;
        String exerciseTitle = null;
        // Example: after setExercise alone the flags are 0x1, and 0x1 & 0x3 = 1, so the block
        // runs. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2, which also runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null exercise leaves both values null, so the title text is cleared and
                // loadImage is handed a null URL.
                if (exercise != null) {
                    // read exercise.imageUrl
                    exerciseImageUrl = exercise.getImageUrl();
                    // read exercise.title
                    exerciseTitle = exercise.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImage(this.mboundView4, exerciseImageUrl, null);
            TextViewBindingAdapter.setText(this.mboundView5, exerciseTitle);
        }
    }

}
