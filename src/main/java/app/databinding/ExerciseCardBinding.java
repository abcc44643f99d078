/*
 * Binds one Exercise onto a card layout. mapBindings gathers the card's views into a nine-slot
 * array, and the private constructor hands them to the base class. executeBindings then copies the
 * exercise's icon, completion state, formatted duration, description and name into those views.
 * setExercise and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, so the views are written
 * only when a bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.ViewIds;
import app.training2.Exercise;
import app.display.DurationFormatter2;
import app.ui2.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExerciseCardBinding extends ViewBindingBase3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id and no binding expression are found through this table. The
        // value is each view's slot in the bindings array, here 6 to 8.
        sViewsWithIds.put(ViewIds.card_background, 6);
        sViewsWithIds.put(ViewIds.card_container, 7);
        sViewsWithIds.put(ViewIds.card_content, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;

    public ExerciseCardBinding(DataBindingComponent bindingComponent,
                               View root) {
        // Nine is the total slot count: indices 0 to 8, covering the tagged views and the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ExerciseCardBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0], (CardView) bindings[6], (FrameLayout) bindings[2],
                (ImageView) bindings[1], (ImageView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4], (View) bindings[7]
        );

        // Clears the binding tags that mapBindings used to locate these views, now that each view
        // is held in a field.
        this.cardRoot.setTag(null);
        this.completedBadge.setTag(null);
        this.image.setTag(null);
        this.textDescription.setTag(null);
        this.textDuration.setTag(null);
        this.textView.setTag(null);

        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if setExercise is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id other than exercise, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BindingVariableIds.exercise == variableId) {
            setExercise((Exercise) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExercise(Exercise exercise) {
        this.mExercise = exercise;
        synchronized (this) {
            // Bit 0x1 records that the exercise changed. It is ORed in, so a pending full
            // invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.exercise);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter that runs meanwhile sets fresh
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Exercise exercise = this.mExercise;
        boolean exerciseCompleted = false;
        String exerciseIcon = null;
        int exerciseDuration = 0;
        String exerciseDescription = null;
        String exerciseName = null;

        String durationDuration = null;
        // 0x3 covers both the exercise bit 0x1 and the full-invalidation bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null exercise every value keeps its default: the badge is hidden, no icon is
            // loaded and the texts are null. A duration of 0 is still passed to formatDuration
            // below.
            if (exercise != null) {
                // read exercise.icon
                exerciseIcon = exercise.getIcon();
                // read exercise.completed
                exerciseCompleted = exercise.isCompleted();
                // read exercise.duration
                exerciseDuration = exercise.getDuration();
                // read exercise.description
                exerciseDescription = exercise.getDescription();
                // read exercise.name
                exerciseName = exercise.getName();
            }


            // read DurationFormatter2.formatDuration(exercise.duration)
            durationDuration = DurationFormatter2.formatDuration(exerciseDuration);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisible(this.completedBadge, exerciseCompleted);
            ViewBindingsKt.loadImage(this.image, exerciseIcon, null);
            TextViewBindingAdapter.setText(this.textDescription, exerciseDescription);
            TextViewBindingAdapter.setText(this.textDuration, durationDuration);
            TextViewBindingAdapter.setText(this.textView, exerciseName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
