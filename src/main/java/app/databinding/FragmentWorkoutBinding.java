/*
 * Declares the typed view fields and the single workout variable for the fragment_workout layout,
 * leaving the binding logic to a subclass. A subclass constructor passes every view into the
 * protected constructor, along with the nested bindings loadError, retryBinding and teaser for
 * included layouts, and the constructor only stores them. The workout value lives in mWorkout.
 * setWorkout is abstract, so how a new value reaches the views is defined in the subclass, while
 * getWorkout simply returns the field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.training2.TrainingDayInfo;
import java.util.Date;
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons;

/**
 * Base of WorkoutBinding: the views of fragment_workout and its variables.
 */
public abstract class FragmentWorkoutBinding extends ViewDataBinding {

    @NonNull
    public final WorkoutButtons doneButton;

    @NonNull
    public final WorkoutButtons workoutButtons;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final ConstraintLayout teaserContainer;

    @NonNull
    public final View toolbarBackground;

    /**
     * loadError, retryBinding and teaser are binding objects of included layouts rather than
     * views, so their own views are reached through them.
     */
    @NonNull
    public final LayoutErrorBinding loadError;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final LinearLayout ivBadgeDone;

    @NonNull
    public final LayoutNetworkErrorBinding retryBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final View loadingView;

    @NonNull
    public final RecyclerView recyclerViewExercises;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ItemTeaserBinding teaser;

    @NonNull
    public final TextView textViewDuration;

    @NonNull
    public final AppCompatTextView trainerInfo;

    @NonNull
    public final TextView textViewTabOne;

    @NonNull
    public final AppCompatTextView textViewEquipment;

    @NonNull
    public final TextView textViewDevice;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewHolder;

    @NonNull
    public final View viewSeparatorBottom;

    @NonNull
    public final View trainingInfoView;

    /**
     * Read by getWorkout. Only this class and its subclasses can write it, and it stays null until
     * one of them does.
     */
    @Nullable
    protected TrainingDayInfo mWorkout;

    protected FragmentWorkoutBinding(Object bindingComponent, View root, int localFieldCount,
            WorkoutButtons doneButton,
            WorkoutButtons workoutButtons,
            ConstraintLayout toolbarContainer,
            ConstraintLayout teaserContainer,
            View toolbarBackground,
            LayoutErrorBinding loadError,
            ImageView imageViewIcon,
            ImageView ivImage,
            LinearLayout rootLayout,
            LinearLayout descriptionLayout,
            LinearLayout ivBadgeDone,
            LayoutNetworkErrorBinding retryBinding,
            NestedScrollView scrollView,
            NestedScrollView contentScrollView,
            View loadingView,
            RecyclerView recyclerViewExercises,
            Space bottomSpace,
            ItemTeaserBinding teaser,
            TextView textViewDuration,
            AppCompatTextView trainerInfo,
            TextView textViewTabOne,
            AppCompatTextView textViewEquipment,
            TextView textViewDevice,
            TextView textViewHeader,
            TextView tvTitle,
            View viewHolder,
            View viewSeparatorBottom,
            View trainingInfoView) {
        // localFieldCount comes from the subclass and sizes the base class's table of observed
        // fields, while onFieldChange below still returns false for every field.
        super(bindingComponent, root, localFieldCount);
        this.doneButton = doneButton;
        this.workoutButtons = workoutButtons;
        this.toolbarContainer = toolbarContainer;
        this.teaserContainer = teaserContainer;
        this.toolbarBackground = toolbarBackground;
        this.loadError = loadError;
        this.imageViewIcon = imageViewIcon;
        this.ivImage = ivImage;
        this.rootLayout = rootLayout;
        this.descriptionLayout = descriptionLayout;
        this.ivBadgeDone = ivBadgeDone;
        this.retryBinding = retryBinding;
        this.scrollView = scrollView;
        this.contentScrollView = contentScrollView;
        this.loadingView = loadingView;
        this.recyclerViewExercises = recyclerViewExercises;
        this.bottomSpace = bottomSpace;
        this.teaser = teaser;
        this.textViewDuration = textViewDuration;
        this.trainerInfo = trainerInfo;
        this.textViewTabOne = textViewTabOne;
        this.textViewEquipment = textViewEquipment;
        this.textViewDevice = textViewDevice;
        this.textViewHeader = textViewHeader;
        this.tvTitle = tvTitle;
        this.viewHolder = viewHolder;
        this.viewSeparatorBottom = viewSeparatorBottom;
        this.trainingInfoView = trainingInfoView;
    }

    /**
     * getWorkout reflects the new value only if the implementation writes it to mWorkout.
     */
    public abstract void setWorkout(@Nullable TrainingDayInfo workout);

    @Nullable
    public TrainingDayInfo getWorkout() {
        // Returns the field directly without copying it, so callers get the same TrainingDayInfo
        // object.
        return mWorkout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so from this class a change in an observed field never
        // marks the binding dirty. A subclass may override this.
        return false;
    }

}
