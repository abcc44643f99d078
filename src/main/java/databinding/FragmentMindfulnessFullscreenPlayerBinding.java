package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import res.BR;
import res.R;

/**
 * Binding for fragment_mindfulness_fullscreen_player: flMainContainer, btnClose, tvTitle, coverImage, videoOverlay, clPlayerUi, btnPlay, forwardButton, playerView, seekSlider, cvImage, ivImageBlur, ivImage, elapsedText, btnBackward, btnForward, videoTitleText, durationText, nextButton; variables style.
 */
public class FragmentMindfulnessFullscreenPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flMainContainer, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.coverImage, 4);
        sViewsWithIds.put(R.id.videoOverlay, 5);
        sViewsWithIds.put(R.id.clPlayerUi, 6);
        sViewsWithIds.put(R.id.btnPlay, 7);
        sViewsWithIds.put(R.id.forwardButton, 8);
        sViewsWithIds.put(R.id.playerView, 9);
        sViewsWithIds.put(R.id.seekSlider, 10);
        sViewsWithIds.put(R.id.cvImage, 11);
        sViewsWithIds.put(R.id.ivImageBlur, 12);
        sViewsWithIds.put(R.id.ivImage, 13);
        sViewsWithIds.put(R.id.elapsedText, 14);
        sViewsWithIds.put(R.id.btnBackward, 15);
        sViewsWithIds.put(R.id.btnForward, 16);
        sViewsWithIds.put(R.id.videoTitleText, 17);
        sViewsWithIds.put(R.id.durationText, 18);
        sViewsWithIds.put(R.id.nextButton, 19);
    }

    @NonNull
    public final FrameLayout flMainContainer;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View videoOverlay;

    @NonNull
    public final ConstraintLayout clPlayerUi;

    @NonNull
    public final ImageButton btnPlay;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final Slider seekSlider;

    @NonNull
    public final ImageView cvImage;

    @NonNull
    public final ImageView ivImageBlur;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView elapsedText;

    @NonNull
    public final MaterialButton btnBackward;

    @NonNull
    public final MaterialButton btnForward;

    @NonNull
    public final TextView videoTitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final MaterialButton nextButton;

    @Nullable
    protected Object mStyle;

    private long mDirtyFlags = -1L;

    public FragmentMindfulnessFullscreenPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessFullscreenPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flMainContainer = (FrameLayout) bindings[1];
        this.btnClose = (MaterialButton) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.coverImage = (ImageView) bindings[4];
        this.videoOverlay = (View) bindings[5];
        this.clPlayerUi = (ConstraintLayout) bindings[6];
        this.btnPlay = (ImageButton) bindings[7];
        this.forwardButton = (ImageButton) bindings[8];
        this.playerView = (StyledPlayerView) bindings[9];
        this.seekSlider = (Slider) bindings[10];
        this.cvImage = (ImageView) bindings[11];
        this.ivImageBlur = (ImageView) bindings[12];
        this.ivImage = (ImageView) bindings[13];
        this.elapsedText = (TextView) bindings[14];
        this.btnBackward = (MaterialButton) bindings[15];
        this.btnForward = (MaterialButton) bindings[16];
        this.videoTitleText = (TextView) bindings[17];
        this.durationText = (TextView) bindings[18];
        this.nextButton = (MaterialButton) bindings[19];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getStyle() {
        return mStyle;
    }

    public void setStyle(@Nullable Object style) {
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.style == variableId) {
            setStyle(variable);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMindfulnessFullscreenPlayerBinding bind(@NonNull View view) {
        return new FragmentMindfulnessFullscreenPlayerBinding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
