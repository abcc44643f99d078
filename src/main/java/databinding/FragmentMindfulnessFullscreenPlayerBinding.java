/*
 * Binds fragment_mindfulness_fullscreen_player: nineteen id-bearing views of a player screen, and
 * one variable, style, whose colours tint the controls and text. The id views sit in slots 11 to
 * 29 of a thirty-slot array filled by mapBindings, with the root at 0. setStyle stores the value,
 * sets dirty bit 0x1 and asks for a rebind; invalidateAll sets 0x2. When either bit is set and a
 * style is present, executeBindings reads four colours from the CategoryStyle and applies them to
 * the play and forward buttons, the seek slider and four text views.
 */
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
import app.ui2.ViewBindingsKt;
import ui.mindfulness.player.CategoryStyle;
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
        // The layout also carries the views that VideoPlayerBinding2 finds by the tags binding_1 to
        // binding_10, which mapBindings puts into slots 1 to 10 of any binding of it; the views of
        // this binding take the slots after them.
        sViewsWithIds.put(R.id.flMainContainer, 11);
        sViewsWithIds.put(R.id.btnClose, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.coverImage, 14);
        sViewsWithIds.put(R.id.videoOverlay, 15);
        sViewsWithIds.put(R.id.clPlayerUi, 16);
        sViewsWithIds.put(R.id.btnPlay, 17);
        sViewsWithIds.put(R.id.forwardButton, 18);
        sViewsWithIds.put(R.id.playerView, 19);
        sViewsWithIds.put(R.id.seekSlider, 20);
        sViewsWithIds.put(R.id.cvImage, 21);
        sViewsWithIds.put(R.id.ivImageBlur, 22);
        sViewsWithIds.put(R.id.ivImage, 23);
        sViewsWithIds.put(R.id.elapsedText, 24);
        sViewsWithIds.put(R.id.btnBackward, 25);
        sViewsWithIds.put(R.id.btnForward, 26);
        sViewsWithIds.put(R.id.videoTitleText, 27);
        sViewsWithIds.put(R.id.durationText, 28);
        // nextButton takes slot 29, the last one, so mapBindings is given 30 slots.
        sViewsWithIds.put(R.id.nextButton, 29);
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

    /**
     * A material Slider; executeBindings sets its halo, thumb and both track tints from the style.
     */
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

    /**
     * Held as Object; executeBindings casts it to CategoryStyle, so a value of another type fails
     * at rebind time rather than in setStyle.
     */
    @Nullable
    protected Object mStyle;

    private long mDirtyFlags = -1L;

    public FragmentMindfulnessFullscreenPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one; slots 1 to 10 are filled by mapBindings but read
        // into no field here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentMindfulnessFullscreenPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: style is a plain variable, so a change reaches the views only
        // through setStyle.
        super(bindingComponent, root, 0);
        // Fields start at slot 11, matching the id table; reading from a lower slot would cast a
        // view this binding does not own.
        this.flMainContainer = (FrameLayout) bindings[11];
        this.btnClose = (MaterialButton) bindings[12];
        this.tvTitle = (TextView) bindings[13];
        this.coverImage = (ImageView) bindings[14];
        this.videoOverlay = (View) bindings[15];
        this.clPlayerUi = (ConstraintLayout) bindings[16];
        this.btnPlay = (ImageButton) bindings[17];
        this.forwardButton = (ImageButton) bindings[18];
        this.playerView = (StyledPlayerView) bindings[19];
        this.seekSlider = (Slider) bindings[20];
        this.cvImage = (ImageView) bindings[21];
        this.ivImageBlur = (ImageView) bindings[22];
        this.ivImage = (ImageView) bindings[23];
        this.elapsedText = (TextView) bindings[24];
        this.btnBackward = (MaterialButton) bindings[25];
        this.btnForward = (MaterialButton) bindings[26];
        this.videoTitleText = (TextView) bindings[27];
        this.durationText = (TextView) bindings[28];
        this.nextButton = (MaterialButton) bindings[29];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public Object getStyle() {
        return mStyle;
    }

    public void setStyle(@Nullable Object style) {
        // The value is stored before the lock is taken. Bit 0x1 is then OR-ed in, so a pending 0x2
        // from invalidateAll survives. BR.style listeners are notified, and requestRebind
        // schedules executeBindings.
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.style is accepted, routed through setStyle so the dirty bit is set; any other id
        // returns false.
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
            // Replaces the flags with 0x2; executeBindings' mask 0x3 treats this the same as a
            // style change.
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
        // Copies and clears the flags under the lock, so a setStyle during this pass sets a fresh
        // bit and triggers another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryStyle style = (CategoryStyle) mStyle;
        // The colours start at 0 and stay 0 when style is null; the style check further down keeps
        // those zeros out of the views.
        int styleTextColor = 0;
        int stylePrimaryColor = 0;
        int styleSecondaryColor = 0;
        int styleAccentColor = 0;
        // Mask 0x3 matches either bit; for example, flags 0x1 after setStyle give 0x1 & 0x3 = 1,
        // so the colours are read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (style != null) {
                    // read style.textColor
                    styleTextColor = style.getTextColor();
                    // read style.primaryColor
                    stylePrimaryColor = style.getPrimaryColor();
                    // read style.secondaryColor
                    styleSecondaryColor = style.getSecondaryColor();
                    // read style.accentColor
                    styleAccentColor = style.getAccentColor();
                }
        }
        // The category's colours, as VideoPlayerBinding2 gives them to the same kinds of views; with
        // no style the views keep their own.
        if ((dirtyFlags & 0x3L) != 0 && style != null) {
            // The play and forward buttons both take the primary colour as an image colour filter.
            ViewBindingsKt.setImageColorFilter(this.btnPlay, stylePrimaryColor);
            ViewBindingsKt.setImageColorFilter(this.forwardButton, stylePrimaryColor);
            // The slider's halo, thumb and active track take the secondary colour, and its
            // inactive track the accent colour; a style whose secondary and accent colours differ
            // shows the two parts of the track in different colours.
            ViewBindingsKt.setSliderHaloTint(this.seekSlider, styleSecondaryColor);
            ViewBindingsKt.setSliderThumbTint(this.seekSlider, styleSecondaryColor);
            ViewBindingsKt.setSliderTrackActiveTint(this.seekSlider, styleSecondaryColor);
            ViewBindingsKt.setSliderTrackInactiveTint(this.seekSlider, styleAccentColor);
            // The title, elapsed, duration and video-title texts all take the style's text colour.
            this.tvTitle.setTextColor(styleTextColor);
            this.elapsedText.setTextColor(styleTextColor);
            this.durationText.setTextColor(styleTextColor);
            this.videoTitleText.setTextColor(styleTextColor);
        }
    }

    @NonNull
    public static FragmentMindfulnessFullscreenPlayerBinding bind(@NonNull View view) {
        // Builds the binding directly with the default component, without going through
        // DataBindingUtil.bind; the view passed in is mapped as the layout's root.
        return new FragmentMindfulnessFullscreenPlayerBinding((DataBindingComponent) DataBindingUtil.getDefaultComponent(), view);
    }
}
