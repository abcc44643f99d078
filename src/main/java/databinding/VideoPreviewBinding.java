/*
 * Holds typed references to five views of the video preview layout, among them an ExoPlayer
 * StyledPlayerView, and binds no variables. The public constructor lets mapBindings collect a
 * six-slot array in which slot 0 is the root and slots 1 to 5 follow the id table. These slots are
 * cast into the final fields before the root is tagged with this binding and a binding pass is
 * scheduled. That pass only zeroes the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import res.R;

/**
 * Binding for video_preview: playerPreview, progress, closeButton, tvWatermark, viewDim.
 */
public class VideoPreviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index is the slot the constructor reads; playerPreview at 1 is cast from
        // bindings[1].
        sViewsWithIds.put(R.id.playerPreview, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.tvWatermark, 4);
        sViewsWithIds.put(R.id.viewDim, 5);
    }

    @NonNull
    public final StyledPlayerView playerPreview;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final TextView tvWatermark;

    @NonNull
    public final View viewDim;

    private long mDirtyFlags = -1L;

    public VideoPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids, so the count must exceed the highest index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Requires the view with this id to be a StyledPlayerView, otherwise construction throws
        // ClassCastException.
        this.playerPreview = (StyledPlayerView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        this.closeButton = (MaterialButton) bindings[3];
        this.tvWatermark = (TextView) bindings[4];
        // Typed as a plain View, so any view class is accepted here.
        this.viewDim = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
