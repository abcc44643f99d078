/*
 * Colors a video player's controls from one CategoryStyle variable, playbackState, which is kept
 * in the inherited listener field. setPlaybackState, or setVariable with the playbackState id,
 * stores the style, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and
 * executeBindings repaints when either bit is set. Slots 1 to 10 of the 20-slot array hold the
 * views the pass writes to and are found without the id table, which covers slots 11 to 19.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.diet.graphql.BindingVariableIds;
import app.diet.graphql.ViewIds;
import ui.mindfulness.player.CategoryStyle;
import app.ui2.ViewBindingsKt;

public class VideoPlayerBinding2 extends VideoPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.video_thumbnail, 11);
        sViewsWithIds.put(ViewIds.video_player_view, 12);
        sViewsWithIds.put(ViewIds.video_overlay, 13);
        sViewsWithIds.put(ViewIds.controls_container, 14);
        sViewsWithIds.put(ViewIds.controls_icon, 15);
        sViewsWithIds.put(ViewIds.controls_card, 16);
        sViewsWithIds.put(ViewIds.card_icon, 17);
        sViewsWithIds.put(ViewIds.card_text, 18);
        sViewsWithIds.put(ViewIds.controls_guideline, 19);
    }
    /**
     * Bit 0x1 means playbackState changed and bit 0x2 means invalidateAll ran. -1 marks everything
     * dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object candidate) {
        boolean variableSet;

        if (BindingVariableIds.playbackState == variableId) {
            setPlaybackState((CategoryStyle) candidate);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaybackState(CategoryStyle playbackState) {
        this.listener = playbackState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.playbackState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long outdatedFlags;

        // Copying and clearing the flags under the same lock means a setter running after this
        // block sets its bit again and gets its own pass.
        synchronized (this) {
            outdatedFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CategoryStyle style = this.listener;
        int playbackTextColor;
        int playbackControlsColor;
        int backgroundColor;
        Drawable playbackDetailsDrawable;
        int playbackMenuColor;

        // A null style leaves every color 0 and the drawable null, but the views are still
        // written. For example, invalidateAll before any style is set passes 0 to each filter and
        // tint and clears the image on previousButton.
        if (((outdatedFlags & 0x3L) != 0) && (style != null)) {
            backgroundColor = style.getSecondaryColor();
            playbackDetailsDrawable = style.getIcon();
            playbackMenuColor = style.getAccentColor();
            playbackControlsColor = style.getPrimaryColor();
            playbackTextColor = style.getTextColor();
        } else {
            playbackTextColor = 0;
            playbackControlsColor = 0;
            backgroundColor = 0;
            playbackDetailsDrawable = null;
            playbackMenuColor = 0;
        }
        // Runs when either bit is set, so a style change and invalidateAll both repaint every
        // listed view.
        if ((outdatedFlags & 0x3L) != 0) {
            ViewBindingsKt.setImageColorFilter(this.playButton, playbackControlsColor);
            ViewBindingsKt.setImageColorFilter(this.pauseButton, playbackControlsColor);
            ViewBindingsKt.setImageColorFilter(this.rewindButton, playbackControlsColor);
            ViewBindingsKt.setImageColorFilter(this.forwardButton, playbackControlsColor);
            ViewBindingsKt.setImageColorFilter(this.nextButton, playbackControlsColor);
            ImageViewBindingAdapter.setImageDrawable(this.previousButton, playbackDetailsDrawable);
            // The halo, thumb and active track take the secondary color, while the inactive track
            // below takes the accent color.
            ViewBindingsKt.setSliderHaloTint(this.seekSlider, backgroundColor);
            ViewBindingsKt.setSliderThumbTint(this.seekSlider, backgroundColor);
            ViewBindingsKt.setSliderTrackActiveTint(this.seekSlider, backgroundColor);
            ViewBindingsKt.setSliderTrackInactiveTint(this.seekSlider, playbackMenuColor);
            // The duration and elapsed texts use the style's text color, while the subtitle uses
            // the primary color shared with the buttons.
            this.durationText.setTextColor(playbackTextColor);
            this.elapsedText.setTextColor(playbackTextColor);
            this.videoSubtitleText.setTextColor(playbackControlsColor);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2, not 0x1, so a full rebind is told apart from a style change; both pass the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[6]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[4]
                , (ConstraintLayout) bindings[14]
                , (MaterialCardView) bindings[16]
                , (FrameLayout) bindings[0]
                , (Guideline) bindings[19]
                , (ImageView) bindings[11]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (Slider) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[2]
                , (View) bindings[13]
                , (StyledPlayerView) bindings[12]
        );
        // Clears the tags on the views the pass writes to, before setRootTag stores this binding
        // on root.
        this.playButton.setTag(null);
        this.pauseButton.setTag(null);
        this.rewindButton.setTag(null);
        this.forwardButton.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.playerContainer.setTag(null);
        this.seekSlider.setTag(null);
        this.durationText.setTag(null);
        this.elapsedText.setTag(null);
        this.videoSubtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
