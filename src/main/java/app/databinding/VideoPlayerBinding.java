/*
 * Exposes the views of a video player layout: six ImageButton controls, a slider for seeking,
 * elapsed and duration text, title and subtitle text, three images, an overlay, and a
 * StyledPlayerView inside a card. A binding is made from an already inflated view through bind,
 * which supplies the default component and lets the runtime create the concrete subclass for the
 * video player layout. Concrete subclasses must implement setPlaybackState, which takes a
 * CategoryStyle. The protected listener field has the same type, but this class neither reads nor
 * writes it. Field changes never trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import app.diet.graphql.LayoutIds;
import ui.mindfulness.player.CategoryStyle;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton playButton;

    @NonNull
    public final android.widget.ImageButton pauseButton;

    @NonNull
    public final android.widget.ImageButton rewindButton;

    @NonNull
    public final android.widget.ImageButton forwardButton;

    @NonNull
    public final android.widget.ImageButton nextButton;

    @NonNull
    public final android.widget.ImageButton previousButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FrameLayout playerContainer;

    /**
     * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final ImageView coverImage;
    
    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Slider seekSlider;

    @NonNull
    public final TextView elapsedText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView videoTitleText;

    @NonNull
    public final TextView videoSubtitleText;

    @NonNull
    public final View overlayView;

    /**
     * Only the view reference is held; this binding does not attach a player to it.
     */
    @NonNull
    public final StyledPlayerView playerView;

    /**
     * Named listener but typed CategoryStyle, the same type setPlaybackState receives; null until
     * a subclass assigns it.
     */
    protected CategoryStyle listener;

    /**
     * Twenty views in a fixed order. The six ImageButtons, three ImageViews and four TextViews
     * each form a run of one type, so swapped arguments compile but bind the wrong control.
     */
    protected VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount,
            ImageButton playButton, ImageButton pauseButton, ImageButton rewindButton,
            ImageButton forwardButton, ImageButton nextButton, ImageButton previousButton,
            ConstraintLayout controlsLayout, MaterialCardView cardView,
            FrameLayout playerContainer, Guideline guideline, ImageView coverImage,
            ImageView thumbnailImage, ImageView iconImage, Slider seekSlider,
            TextView elapsedText, TextView durationText, TextView videoTitleText,
            TextView videoSubtitleText, View overlayView, StyledPlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.controlsLayout = controlsLayout;
        this.cardView = cardView;
        this.playerContainer = playerContainer;
        this.guideline = guideline;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.seekSlider = seekSlider;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
        this.videoTitleText = videoTitleText;
        this.videoSubtitleText = videoSubtitleText;
        this.overlayView = overlayView;
        this.playerView = playerView;
    }

    /**
     * Each concrete subclass decides how the given state reaches the views; null is allowed.
     */
    public abstract void setPlaybackState(@Nullable CategoryStyle playbackState);

    public static VideoPlayerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlayerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of the video player layout for the runtime to build this
        // binding type, and the cast depends on that.
        return (VideoPlayerBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.video_player);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this answers false.
        return false;
    }
}
