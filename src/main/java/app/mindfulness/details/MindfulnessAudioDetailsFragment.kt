/*
 * Shows one mindfulness audio item and its player status, and sends the user's input to a view
 * model scoped to this fragment. The item comes in as a Parcelable argument written by
 * newInstance. In onViewCreated the toolbar is set up, click listeners are bound and the state and
 * effect flows are collected, and only then is UiAction.OnInit sent with the item. Each State is
 * drawn through data binding and bindPlayerState. Each UiEvent becomes either a back-stack pop or
 * a request to the view model to open the mini player.
 */
package app.mindfulness.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.extensions.makeVisible
import app.mindfulness.item.MindfulnessItem.WideDetailedItem
import app.mindfulness.item.ContentItem
import app.mindfulness.item.MindfulnessItem
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import databinding.FragmentMindfulnessAudioDetailsBinding

class MindfulnessAudioDetailsFragment : BaseFragment(R.layout.fragment_mindfulness_audio_details) {

  /**
   * The factory comes from the injection in onAttach, so the view model must not be read before
   * onAttach has run.
   */
  private val viewModel: MindfulnessAudioDetailsViewModel by
  viewModels(ownerProducer = { this }, factoryProducer = { viewModelFactory })

  private val binding: FragmentMindfulnessAudioDetailsBinding by
  fragmentViewBinding(FragmentMindfulnessAudioDetailsBinding::bind)

  override fun onAttach(context: Context) {
    // If no component is returned, the safe call skips injection and nothing is injected.
    BaseApplication.getComponentFrom(requireContext())?.inject(this)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar()
    bindClickListeners()
    observeViewModel()

    // Throws if the argument is missing or if the stored ContentItem is not a WideDetailedItem,
    // although newInstance accepts any ContentItem.
    val item = requireArguments().getParcelable<ContentItem>(
      EXTRA_MINDFULNESS_ITEM
    )!! as WideDetailedItem

    // This runs on every view creation, so a recreated view sends the item again to the view model
    // that was kept.
    viewModel.sendEvent(UiAction.OnInit(item))
  }

  private fun setupToolbar() {
    binding.toolbar.toolbarTitle.setText(R.string.mindfulness)
    binding.toolbar.setBackVisible(false)
    binding.toolbar.toolbarIcon.makeVisible()
  }

  private fun popBackStack() {
    activity?.supportFragmentManager?.popBackStack()
  }

  private fun observeViewModel() {
    // State and effects need two coroutines because each collect suspends. Both stop when the view
    // drops below STARTED and start again when it returns.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect(this@MindfulnessAudioDetailsFragment::renderState)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.effects.collect(this@MindfulnessAudioDetailsFragment::handleEvent)
      }
    }
  }

  private fun showPlaying(binding: FragmentMindfulnessAudioDetailsBinding) {
    binding.playerIcon.setImageResource(R.drawable.ic_play_player)
    binding.playerStatus.setText(R.string.playing)
    binding.playerStatus.isActivated = true
  }

  private fun showPaused(binding: FragmentMindfulnessAudioDetailsBinding) {
    binding.playerIcon.setImageResource(R.drawable.ic_replay_player)
    binding.playerStatus.setText(R.string.replay)
    binding.playerStatus.isActivated = false
  }

  private fun showRemainingTime(binding: FragmentMindfulnessAudioDetailsBinding, remaining: Int) {
    binding.playerIcon.setImageResource(R.drawable.ic_replay_player)
    // The seconds are split into minutes and seconds, each padded to two digits, so 125 gives "02"
    // and "05".
    binding.playerStatus.text = this.binding.root.context.getString(
      R.string.remaining_time,
      "%02d".format(remaining / 60),
      "%02d".format(remaining % 60)
    )
    binding.playerStatus.isActivated = false
  }

  private fun showTotalDuration(binding: FragmentMindfulnessAudioDetailsBinding, duration: Int) {
    binding.playerIcon.setImageResource(R.drawable.ic_replay_player)
    binding.playerStatus.text = this.binding.root.context.getString(
      R.string.total_minutes_duration,
      "%02d".format(duration / 60),
      "%02d".format(duration % 60)
    )
    binding.playerStatus.isActivated = false
  }

  private fun bindPlayerState(item: WideDetailedItem) {
    with(binding) {
      // Stops any animation still running on the button before the new status is drawn.
      playerButton.clearAnimation()
      // The branches are checked in order, so a playable item wins over an enabled one. With
      // duration 300 and currentPosition 120, 180 is left, shown as "03" and "00". A position of 0
      // or past the duration falls through to the total duration.
      when {
        item.isPlayable -> showPlaying(binding)
        item.isEnabled -> showPaused(binding)
        // Partly listened: show the time that is left
        item.currentPosition in 1..item.duration -> {
          showRemainingTime(binding, item.duration - item.currentPosition)
        }
        else -> {
          showTotalDuration(binding, item.duration)
        }
      }
    }
  }

  private fun bindClickListeners() {
    binding.playerButton.setOnClickListener(this@MindfulnessAudioDetailsFragment::onPlayClick)
    binding.toolbar.toolbarIcon.setOnClickListener(this@MindfulnessAudioDetailsFragment::onBackClick)
  }

  private fun handleEvent(event: UiEvent) {
    when (event) {
      UiEvent.CloseRequested -> closeScreen()
      UiEvent.PopBackStack -> popBackStack()
    }
  }

  private fun closeScreen() {
    // The screen is not closed here; the request goes to the view model's openMiniPlayer.
    viewModel.openMiniPlayer()
  }

  private fun renderState(state: State) {
    // The item is handed to data binding even when it is null, but the player status is updated
    // only for a non-null item.
    binding.item = state.item

    state.item?.let(::bindPlayerState)
  }

  private fun onPlayClick(view: View) = viewModel.sendEvent(UiAction.PlayClicked)

  private fun onBackClick(view: View) = viewModel.sendEvent(UiAction.BackClicked)

  companion object {
    private const val EXTRA_MINDFULNESS_ITEM = "extra_mindfulness_item"

    fun newInstance(item: ContentItem) =
      MindfulnessAudioDetailsFragment().apply {
        // The item is stored under the key that onViewCreated reads back.
        arguments = Bundle().apply { putParcelable(EXTRA_MINDFULNESS_ITEM, item) }
      }
  }
}
