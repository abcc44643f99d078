/*
 * Binds a TrainingDayInfo onto a workout screen: its image, its name, and a done badge shown only
 * once a completion date exists. The layout embeds three included bindings, two inside the
 * FrameLayout in slot 1 and one inside slot 5. Every pass, pending check and full invalidation is
 * forwarded to each of them after this binding's own work. setWorkout sets bit 0x8 and
 * invalidateAll sets 0x10. executeBindings copies and clears the flags under the lock and writes
 * the workout views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.LayoutIds;
import app.diet.graphql.ViewIds;
import app.training2.TrainingDayInfo;
import app.ui2.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.WorkoutButtons;

public class WorkoutBinding extends FragmentWorkoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 29 slots. The network-error and error layouts are included inside the view in slot 1 and
        // fill slots 7 and 8. The teaser layout, inside slot 5, fills slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1,
                new String[]{"layout_network_error", "layout_error"},
                new int[]{7, 8},
                new int[]{LayoutIds.layout_network_error,
                        LayoutIds.layout_error});
        sIncludes.setIncludes(5,
                new String[]{"item_teaser"},
                new int[]{9},
                new int[]{LayoutIds.item_teaser});
        // Id-only views use slot 6 for the loading view and then slots 10 to 28, skipping the
        // include slots 7 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.loading_view, 6);
        sViewsWithIds.put(ViewIds.content_scroll_view, 10);
        sViewsWithIds.put(ViewIds.scroll_view, 11);
        sViewsWithIds.put(ViewIds.toolbar_background, 12);
        sViewsWithIds.put(ViewIds.text_view_header, 13);
        sViewsWithIds.put(ViewIds.description_layout, 14);
        sViewsWithIds.put(ViewIds.image_view_icon, 15);
        sViewsWithIds.put(ViewIds.text_view_duration, 16);
        sViewsWithIds.put(ViewIds.view_holder, 17);
        sViewsWithIds.put(ViewIds.trainer_info, 18);
        sViewsWithIds.put(ViewIds.workout_buttons, 19);
        sViewsWithIds.put(ViewIds.training_info_view, 20);
        sViewsWithIds.put(ViewIds.toolbar_container, 21);
        sViewsWithIds.put(ViewIds.text_view_device, 22);
        sViewsWithIds.put(ViewIds.text_view_tab_one, 23);
        sViewsWithIds.put(ViewIds.view_separator_bottom, 24);
        sViewsWithIds.put(ViewIds.text_view_equipment, 25);
        sViewsWithIds.put(ViewIds.recycler_view_exercises, 26);
        sViewsWithIds.put(ViewIds.bottom_space, 27);
        sViewsWithIds.put(ViewIds.done_button, 28);
    }

    private final FrameLayout mboundView1;
    private long mDirtyFlags = -1;

    public WorkoutBinding(DataBindingComponent bindingComponent,
                          View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private WorkoutBinding(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        // Slot 1 is not passed to the base class; it is kept below as mboundView1, the parent of
        // two of the includes.
        super(bindingComponent, root, 3,
                (WorkoutButtons) bindings[28], (WorkoutButtons) bindings[19], (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[0], (View) bindings[12], (LayoutErrorBinding) bindings[8],
                (ImageView) bindings[15], (ImageView) bindings[2],
                (LinearLayout) bindings[4], (LinearLayout) bindings[14], (LinearLayout) bindings[5],
                (LayoutNetworkErrorBinding) bindings[7],
                (NestedScrollView) bindings[11], (NestedScrollView) bindings[10], (View) bindings[6],
                (RecyclerView) bindings[26], (Space) bindings[27], (ItemTeaserBinding) bindings[9],
                (TextView) bindings[16], (AppCompatTextView) bindings[18], (TextView) bindings[23],
                (AppCompatTextView) bindings[25], (TextView) bindings[22], (TextView) bindings[13], (TextView) bindings[3],
                (View) bindings[17], (View) bindings[24], (View) bindings[20]
        );

        this.rootLayout.setTag(null);
        // Each of the three includes is registered as a contained binding of this parent.
        setContainedBinding(this.loadError);
        this.ivImage.setTag(null);
        this.ivBadgeDone.setTag(null);
        this.teaserContainer.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.retryBinding);
        setContainedBinding(this.teaser);
        this.tvTitle.setTag(null);

        setRootTag(root);
        // The full invalidation on construction also invalidates the three includes, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingVariableIds.workout == variableId) {
            setWorkout((TrainingDayInfo) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWorkout(TrainingDayInfo workout) {
        this.mWorkout = workout;
        synchronized (this) {
            // 0x8 marks the workout. It is ORed in so that an outstanding 0x10 from invalidateAll
            // survives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.workout);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrainingDayInfo workout = this.mWorkout;
        Date workoutWorkoutDoneAt = null;
        boolean workoutNull = false;
        String workoutImage = null;
        String workoutName = null;

        // 0x18 joins the workout bit 0x8 and the invalidation bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {


            // A null workout leaves name, image and done date null, so the title is cleared and
            // the badge is hidden.
            if (workout != null) {
                // read workout.name
                workoutName = workout.getName();
                // read workout.workoutDoneAt
                workoutWorkoutDoneAt = workout.getWorkoutDoneAt();
                // read workout.image
                workoutImage = workout.getImage();
            }


            // workoutNull ends up true only when a done date is present. A workout with any done
            // Date shows the badge; one with no date hides it.
            workoutNull = workoutWorkoutDoneAt != null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingsKt.loadImage(this.ivImage, workoutImage, null);

            ViewBindingsKt.setVisible(this.ivBadgeDone, workoutNull);
            TextViewBindingAdapter.setText(this.tvTitle, workoutName);
        }
        // The includes run their own pending bindings on every pass, independent of this binding's
        // flags.
        ViewDataBinding.executeBindingsOn(retryBinding);
        ViewDataBinding.executeBindingsOn(loadError);
        ViewDataBinding.executeBindingsOn(teaser);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns as soon as any binding reports work: this one first, then the three includes
            // in order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        if (loadError.hasPendingBindings()) {
            return true;
        }
        if (teaser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidates every include too, so a full rebind of this screen refreshes their views as
        // well.
        retryBinding.invalidateAll();
        loadError.invalidateAll();
        teaser.invalidateAll();
        requestRebind();
    }

}
