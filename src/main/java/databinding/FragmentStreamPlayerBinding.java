/*
 * Binds the stream player layout: ten id-bearing views, including a player view and a custom time
 * bar, plus a quality sheet layout included at slot 1 that arrives as its own binding. The child
 * is registered as a contained binding. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's dirty word first and then the sheet's. No variables are declared, so the
 * only binding work is clearing flags and running the sheet's pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import pl.lanvovio.dietandtraining.core.common.SimpleTimeBar;
import res.R;

/**
 * Binding for fragment_stream_player: title, backButton, playPauseButton, qualityButton, dimScreen, timeBar, playerView, progressText, liveText, loading; includes qualitySheet.
 */
public class FragmentStreamPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root at 0, the quality sheet include at 1 and the ten id views at 2
        // through 11. The include sits directly under the root (parent index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"player_quality_sheet"}, new int[]{1}, new int[]{R.layout.player_quality_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.playPauseButton, 4);
        sViewsWithIds.put(R.id.qualityButton, 5);
        sViewsWithIds.put(R.id.dimScreen, 6);
        sViewsWithIds.put(R.id.timeBar, 7);
        sViewsWithIds.put(R.id.playerView, 8);
        sViewsWithIds.put(R.id.progressText, 9);
        sViewsWithIds.put(R.id.liveText, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }

    /**
     * Binding of the included sheet, not a View. The sheet's own views are reached through it.
     */
    @NonNull
    public final PlayerQualitySheetBinding qualitySheet;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final ImageView playPauseButton;

    @NonNull
    public final MaterialButton qualityButton;

    /**
     * Kept as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View dimScreen;

    @NonNull
    public final SimpleTimeBar timeBar;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView liveText;

    @NonNull
    public final ProgressBar loading;

    private long mDirtyFlags = -1L;

    public FragmentStreamPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the IncludedLayouts size and cover slot 11, which the constructor
        // reads for loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentStreamPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // mapBindings stores the include's binding object in slot 1, so this cast expects a
        // binding, not a view.
        this.qualitySheet = (PlayerQualitySheetBinding) bindings[1];
        this.title = (TextView) bindings[2];
        this.backButton = (MaterialButton) bindings[3];
        this.playPauseButton = (ImageView) bindings[4];
        this.qualityButton = (MaterialButton) bindings[5];
        this.dimScreen = (View) bindings[6];
        this.timeBar = (SimpleTimeBar) bindings[7];
        this.playerView = (StyledPlayerView) bindings[8];
        this.progressText = (TextView) bindings[9];
        this.liveText = (TextView) bindings[10];
        this.loading = (ProgressBar) bindings[11];
        ((View) bindings[0]).setTag(null);
        // Makes the sheet send its rebind requests through this binding rather than scheduling its
        // own.
        setContainedBinding(this.qualitySheet);
        setRootTag(root);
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
        // The sheet is invalidated as well, so a full refresh reaches its views.
        qualitySheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty state in the sheet keeps this binding pending even after its own flags are
        // cleared.
        if (qualitySheet.hasPendingBindings()) {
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
        // Runs the sheet's pass inside this one, after this binding's flags are reset.
        executeBindingsOn(qualitySheet);
    }

    public static FragmentStreamPlayerBinding bind(@NonNull View view) {
        // The view must be the root of fragment_stream_player; the included sheet is bound along
        // with it.
        return (FragmentStreamPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stream_player);
    }
}
