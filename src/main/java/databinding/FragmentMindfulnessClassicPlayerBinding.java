/*
 * Gives typed access to the thirteen id-bearing views of fragment_mindfulness_classic_player: a
 * main container, a close button, title and time texts, a background image, an overlay, the player
 * UI layout, play and loop buttons, an ExoPlayer StyledPlayerView, a loading bar and a seek bar.
 * mapBindings fills a fourteen-slot array, with the root at 0 and the views at 1 to 13 in the
 * order of the id table, and the private constructor casts each slot into its field. The layout
 * has no variables or includes, so the dirty flags are the only state, and a rebind just clears
 * them; the binding sets none of the views' values.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for fragment_mindfulness_classic_player: flMainContainer, btnClose, tvTitle, ivBackground, vOverlay, clPlayerUi, btnPlay, btnLoop, playerView, pgbLoading, sbProgress, tvTotalTime, tvCurrentTime.
 */
public class FragmentMindfulnessClassicPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 13 are numbered in table order, and the private constructor reads the same
        // numbers; the size 14 passed to mapBindings is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flMainContainer, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.vOverlay, 5);
        sViewsWithIds.put(R.id.clPlayerUi, 6);
        sViewsWithIds.put(R.id.btnPlay, 7);
        sViewsWithIds.put(R.id.btnLoop, 8);
        sViewsWithIds.put(R.id.playerView, 9);
        sViewsWithIds.put(R.id.pgbLoading, 10);
        sViewsWithIds.put(R.id.sbProgress, 11);
        sViewsWithIds.put(R.id.tvTotalTime, 12);
        sViewsWithIds.put(R.id.tvCurrentTime, 13);
    }

    @NonNull
    public final FrameLayout flMainContainer;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivBackground;

    /**
     * A plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vOverlay;

    @NonNull
    public final ConstraintLayout clPlayerUi;

    /**
     * btnPlay and btnLoop are ImageButtons, while btnClose is a MaterialButton; the casts in the
     * private constructor depend on the layout keeping those types.
     */
    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final ImageButton btnLoop;

    /**
     * ExoPlayer's StyledPlayerView from the UI module, held as is.
     */
    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ProgressBar pgbLoading;

    /**
     * An android.widget.SeekBar here, while the fullscreen player layout uses a material Slider
     * for the same role.
     */
    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvCurrentTime;

    private long mDirtyFlags = -1L;

    public FragmentMindfulnessClassicPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessClassicPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here is watched for changes.
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout has at that slot; a mismatch throws
        // ClassCastException while the binding is being built.
        this.flMainContainer = (FrameLayout) bindings[1];
        this.btnClose = (MaterialButton) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.ivBackground = (ImageView) bindings[4];
        this.vOverlay = (View) bindings[5];
        this.clPlayerUi = (ConstraintLayout) bindings[6];
        this.btnPlay = (ImageButton) bindings[7];
        this.btnLoop = (ImageButton) bindings[8];
        this.playerView = (StyledPlayerView) bindings[9];
        this.pgbLoading = (ProgressBar) bindings[10];
        this.sbProgress = (SeekBar) bindings[11];
        this.tvTotalTime = (TextView) bindings[12];
        this.tvCurrentTime = (TextView) bindings[13];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so hasPendingBindings is true until the first executeBindings
        // runs.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // write from another thread is seen.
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
        // Only clears the flags; no view values come from this binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Binds an already inflated fragment_mindfulness_classic_player view through the default
     * component; the cast relies on the layout id passed here.
     */
    public static FragmentMindfulnessClassicPlayerBinding bind(@NonNull View view) {
        return (FragmentMindfulnessClassicPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mindfulness_classic_player);
    }
}
