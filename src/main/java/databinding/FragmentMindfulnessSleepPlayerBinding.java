/*
 * Holds typed references to the fifteen id'd views of the sleep player layout. Among them are a
 * StyledPlayerView, a RecyclerView for durations, loading and progress bars, and a
 * ConstraintLayout Group for the duration options. The layout has no variables or includes, so the
 * binding writes no data. Construction maps the views, tags the root and marks it dirty, and
 * executeBindings only clears the flags. Callers configure the views through the public fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_mindfulness_sleep_player: pgbLoading, rvDurations, clPlayerUi, flMainContainer, btnClose, tvTitle, ivBackground, vUiOverlay, btnPlay, pvPlayer, pgbProgress, tvTime, groupProgress, groupDurationOptions, tvInstruction.
 */
public class FragmentMindfulnessSleepPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot, 1 to 15, and the constructor casts slot by slot in the same
        // order. Adding or reordering an id needs the same change to the cast list and to the
        // array size of 16.
        sViewsWithIds.put(R.id.pgbLoading, 1);
        sViewsWithIds.put(R.id.rvDurations, 2);
        sViewsWithIds.put(R.id.clPlayerUi, 3);
        sViewsWithIds.put(R.id.flMainContainer, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ivBackground, 7);
        sViewsWithIds.put(R.id.vUiOverlay, 8);
        sViewsWithIds.put(R.id.btnPlay, 9);
        sViewsWithIds.put(R.id.pvPlayer, 10);
        sViewsWithIds.put(R.id.pgbProgress, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.groupProgress, 13);
        sViewsWithIds.put(R.id.groupDurationOptions, 14);
        sViewsWithIds.put(R.id.tvInstruction, 15);
    }

    @NonNull
    public final ProgressBar pgbLoading;

    @NonNull
    public final RecyclerView rvDurations;

    @NonNull
    public final ConstraintLayout clPlayerUi;

    @NonNull
    public final FrameLayout flMainContainer;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final View vUiOverlay;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final StyledPlayerView pvPlayer;

    @NonNull
    public final ProgressBar pgbProgress;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ProgressBar groupProgress;

    @NonNull
    public final Group groupDurationOptions;

    @NonNull
    public final TextView tvInstruction;

    /**
     * Starts at -1, becomes 0x2 in the constructor's invalidateAll, and returns to 0 after the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMindfulnessSleepPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 is the 15 id'd views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessSleepPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, since no variable is observed.
        super(bindingComponent, root, 0);
        this.pgbLoading = (ProgressBar) bindings[1];
        this.rvDurations = (RecyclerView) bindings[2];
        this.clPlayerUi = (ConstraintLayout) bindings[3];
        this.flMainContainer = (FrameLayout) bindings[4];
        this.btnClose = (MaterialButton) bindings[5];
        this.tvTitle = (TextView) bindings[6];
        this.ivBackground = (ImageView) bindings[7];
        this.vUiOverlay = (View) bindings[8];
        this.btnPlay = (ImageButton) bindings[9];
        this.pvPlayer = (StyledPlayerView) bindings[10];
        this.pgbProgress = (ProgressBar) bindings[11];
        this.tvTime = (TextView) bindings[12];
        this.groupProgress = (ProgressBar) bindings[13];
        // A Group only references views in its ConstraintLayout, so visibility set on it applies
        // to each referenced view.
        this.groupDurationOptions = (Group) bindings[14];
        this.tvInstruction = (TextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id gets false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses; it marks a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because the constructor's
        // invalidateAll leaves 0x2 set.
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
        // Clearing the flags is the whole pass, since no expression is bound to any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The cast assumes the view was inflated from fragment_mindfulness_sleep_player.
     */
    public static FragmentMindfulnessSleepPlayerBinding bind(@NonNull View view) {
        return (FragmentMindfulnessSleepPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mindfulness_sleep_player);
    }
}
