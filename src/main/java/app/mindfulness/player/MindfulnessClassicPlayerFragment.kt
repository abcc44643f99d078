/*
 * Supplies the base player fragment with a fragment-scoped view model and with its layout's views
 * wrapped in PlayerViews, and shows loading state and playback progress through the hooks the base
 * class calls. The binding is made from the fragment's root view. When the binding is destroyed,
 * any running transitions on the main container are ended. Callers create the fragment through
 * newInstance, which puts the player model into the fragment's arguments.
 */
package app.mindfulness.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.R
import databinding.FragmentMindfulnessClassicPlayerBinding
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.player2.BasePlayerFragment
import app.mindfulness.player2.BasePlayerFragment.PlayerViews
import app.viewbinding.fragmentViewBinding
import autoclear.autoClearedValue
import androidx.transition.TransitionManager

/**
 * Classic mindfulness player screen that hands the views of its layout to the base player fragment.
 */
class MindfulnessClassicPlayerFragment : BasePlayerFragment(R.layout.fragment_mindfulness_classic_player) {

    /**
     * Scoped to this fragment and built with the viewModelFactory from the base class.
     */
    override val viewModel: MindfulnessPlayerViewModel by viewModels { viewModelFactory }

    /**
     * Built from the binding, so it must not be read before the fragment's view exists.
     */
    override val views: PlayerViews by autoClearedValue {
        binding.run {
            PlayerViews(
                mainContainer = flMainContainer,
                buttonClose = btnClose,
                title = tvTitle,
                background = ivBackground,
                uiOverlay = vOverlay,
                uiContainer = clPlayerUi,
                buttonPlay = btnPlay,
                buttonLoop = btnLoop,
                player = playerView,
            )
        }
    }

    /**
     * Binds to the fragment's root view and, once the view is created, passes the main container
     * to TransitionManager.d.
     */
    private val binding by fragmentViewBinding(
        viewBindingFactory = FragmentMindfulnessClassicPlayerBinding::bind,
        onDestroy = { binding ->
            TransitionManager.endTransitions(binding.flMainContainer)
        },
    )

    /**
     * Only the loading bar follows this flag: true shows it and false removes it from layout.
     */
    override fun setControlsVisible(visible: Boolean) {
        binding.pgbLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The max is set before the progress because a SeekBar clamps progress to its current max;
     * with an old max of 0, a position of 5000 set first would be stored as 0.
     */
    override fun setProgress(position: Int, duration: Int) {
        binding.sbProgress.max = duration
        binding.tvTotalTime.text = duration.formatTime()
        binding.sbProgress.progress = position
        binding.tvCurrentTime.text = position.formatTime()
    }

    companion object {
        /**
         * The model is parcelled into the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(model: MindfulnessPlayerModel): MindfulnessClassicPlayerFragment =
            MindfulnessClassicPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_PLAYER_MODEL", model)
                }
            }
    }
}
