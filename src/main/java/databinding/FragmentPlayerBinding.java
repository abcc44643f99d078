/*
 * Binds the workout player screen. It covers eight id'd views: a skip label, next and previous
 * buttons, a PlayerController, a StyledPlayerView, a container frame, and an info row with its
 * text. It also covers three included layouts with their own bindings, plus two variables,
 * exercise and exerciseGroup. Setting either variable stores it, raises dirty bit 0x1, notifies
 * observers and queues a rebind. executeBindings clears the flags and then runs the three child
 * bindings, writing no view of this layout from the variables. invalidateAll, hasPendingBindings
 * and executeBindings each pass on to all three children in the same order.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.databinding.NextExerciseBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import pl.lanvovio.dietandtraining.core.common.PlayerController;
import res.BR;
import res.R;

/**
 * Binding for fragment_player: tvSkip, btNextExercise, btPreviousExercise, controls, player, flSpotifyContainer, llInfo, tvInfo; includes containerOptions, containerSubtitles, viewNextExercise; variables exercise, exerciseGroup.
 */
public class FragmentPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Child bindings go in slots 4, 6 and 11. sViewsWithIds fills slots 1 to 3, 5 and 7 to 10,
        // so together they cover 1 to 11, with the root in slot 0 for a size of 12.
        sIncludes.setIncludes(0, new String[]{"layout_player_pause_options", "layout_player_subtitles", "next_exercise"}, new int[]{4, 6, 11}, new int[]{R.layout.layout_player_pause_options, R.layout.layout_player_subtitles, R.layout.next_exercise});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSkip, 1);
        sViewsWithIds.put(R.id.btNextExercise, 2);
        sViewsWithIds.put(R.id.btPreviousExercise, 3);
        sViewsWithIds.put(R.id.controls, 5);
        sViewsWithIds.put(R.id.player, 7);
        sViewsWithIds.put(R.id.flSpotifyContainer, 8);
        sViewsWithIds.put(R.id.llInfo, 9);
        sViewsWithIds.put(R.id.tvInfo, 10);
    }

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final MaterialButton btNextExercise;

    @NonNull
    public final MaterialButton btPreviousExercise;

    @NonNull
    public final LayoutPlayerPauseOptionsBinding containerOptions;

    /**
     * A view class from the app's core package, cast directly from the mapped view in slot 5.
     */
    @NonNull
    public final PlayerController controls;

    @NonNull
    public final LayoutPlayerSubtitlesBinding containerSubtitles;

    @NonNull
    public final StyledPlayerView player;

    @NonNull
    public final FrameLayout flSpotifyContainer;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final NextExerciseBinding viewNextExercise;

    /**
     * Held as Object and never cast or read by this binding, so any value is accepted.
     */
    @Nullable
    protected Object mExercise;

    @Nullable
    protected Object mExerciseGroup;

    /**
     * Bit 0x1 is raised by either setter, and 0x2 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable field slots are given to ViewDataBinding; onFieldChange still
        // ignores every change.
        super(bindingComponent, root, 2);
        this.tvSkip = (TextView) bindings[1];
        this.btNextExercise = (MaterialButton) bindings[2];
        this.btPreviousExercise = (MaterialButton) bindings[3];
        this.containerOptions = (LayoutPlayerPauseOptionsBinding) bindings[4];
        this.controls = (PlayerController) bindings[5];
        this.containerSubtitles = (LayoutPlayerSubtitlesBinding) bindings[6];
        this.player = (StyledPlayerView) bindings[7];
        this.flSpotifyContainer = (FrameLayout) bindings[8];
        this.llInfo = (LinearLayout) bindings[9];
        this.tvInfo = (TextView) bindings[10];
        this.viewNextExercise = (NextExerciseBinding) bindings[11];
        ((View) bindings[0]).setTag(null);
        // Each child binding is linked to this one as its container, in the same order used by the
        // other pass-through methods.
        setContainedBinding(this.containerOptions);
        setContainedBinding(this.containerSubtitles);
        setContainedBinding(this.viewNextExercise);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getExercise() {
        return mExercise;
    }

    public void setExercise(@Nullable Object exercise) {
        this.mExercise = exercise;
        synchronized (this) {
            // Both setters raise the same bit 0x1, so the flags cannot tell which variable
            // changed.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is queued.
        notifyPropertyChanged(BR.exercise);
        super.requestRebind();
    }

    @Nullable
    public Object getExerciseGroup() {
        return mExerciseGroup;
    }

    public void setExerciseGroup(@Nullable Object exerciseGroup) {
        this.mExerciseGroup = exerciseGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exerciseGroup);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by id to the matching setter; an unknown id returns false and leaves both
        // variables unchanged.
        if (BR.exercise == variableId) {
            setExercise(variable);
        } else if (BR.exerciseGroup == variableId) {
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
        // Children are invalidated too, so a full refresh reaches the pause options, subtitles and
        // next-exercise views.
        containerOptions.invalidateAll();
        containerSubtitles.invalidateAll();
        viewNextExercise.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child with pending work; for example, if containerOptions is
        // pending, the later children are not asked.
        if (containerOptions.hasPendingBindings()) {
            return true;
        }
        if (containerSubtitles.hasPendingBindings()) {
            return true;
        }
        if (viewNextExercise.hasPendingBindings()) {
            return true;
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
        // Own flags are cleared first; the children then run in order: options, subtitles, next
        // exercise.
        executeBindingsOn(containerOptions);
        executeBindingsOn(containerSubtitles);
        executeBindingsOn(viewNextExercise);
    }

    /**
     * The cast assumes the view was inflated from fragment_player.
     */
    public static FragmentPlayerBinding bind(@NonNull View view) {
        return (FragmentPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_player);
    }
}
