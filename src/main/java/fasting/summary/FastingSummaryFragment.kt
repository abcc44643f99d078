/*
 * Shows the summary of a just-finished fasting cycle and turns the user's taps into SummaryEvent
 * values for FastingSummaryViewModel. After injection in onAttach, onViewCreated wires the toolbar
 * and listeners, observes state and effects against the view lifecycle, then reports ScreenOpened.
 * Each state emission is redrawn in full by render, and the CloseScreen effect pops the back
 * stack.
 */
package fasting.summary

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.di.ContextHolder
import events.EventObserver
import app.extensions.makeVisible
import app.fasting6.FastingRating
import app.viewbinding.fragmentViewBinding
import base.mvvm.BaseFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import app.diet.graphql.DatePatterns
import pl.lanvovio.dietandtraining.valtaria.R
import pl.lanvovio.dietandtraining.valtaria.databinding.FragmentValtaRiaSummaryBinding

abstract class FastingSummaryFragment : BaseFragment(R.layout.fragment_intermittent_fasting_summary), ContextHolder {

    protected val binding by fragmentViewBinding(FragmentValtaRiaSummaryBinding::bind)

    /**
     * Scoped to this fragment; the factory producer reads viewModelFactory only when the view
     * model is first created, so injection in onAttach must happen before the first access in
     * onViewCreated.
     */
    private val viewModel: FastingSummaryViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    private val dateFormat: DateFormat by lazy { SimpleDateFormat(DatePatterns.timePattern()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()

        observeState()
        viewModel.onEvent(SummaryEvent.ScreenOpened)
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach; if no component is found the call is skipped and nothing
        // is injected.
        ContextHolder.ComponentLookup.componentFor(this)?.injectFastingSummary(this)
        super.onAttach(context)
    }

    private fun observeState() {
        viewModel.uiState.observe(viewLifecycleOwner) { render(it) }
        viewModel.effects.observe(viewLifecycleOwner, EventObserver { handleEffect(it) })
    }

    private fun clearBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Keeps only the time of day, and picks the today or other-day string by whether the date
     * falls on the device's current day.
     */
    protected open fun formatDate(date: Date): String =
        dateFormat.format(date).let {
            if (DateUtils.isToday(date.time)) {
                getString(R.string.fasting_summary_today, it)
            } else {
                getString(R.string.fasting_summary_other_day, it)
            }
        }

    private fun render(state: UiState) {
        with(binding) {
            // The end date is fixed when the view model is created, so this text does not tick
            // while the screen stays open.
            durationText.text = formatDuration(state.startDate, state.endDate)
            startText.text = formatDate(state.startDate)
            endText.text = formatDate(state.endDate)
            highlightFeedback(state.feedback)
            autostartSwitch.isChecked = state.autostart
        }
    }

    /**
     * Truncates to whole seconds and does not wrap hours at 24: a gap of 93,725,000 ms is 93,725
     * s, giving 26 hours, 2 minutes and 5 seconds, shown as 26:02:05.
     */
    private fun formatDuration(startDate: Date, endDate: Date): String {
        // calculate time difference in seconds
        val secs = (endDate.time - startDate.time) / 1000

        // calculate hours, minutes, and remaining seconds
        val hours = secs / 3600
        val minutes = (secs % 3600) / 60
        val remainingSecs = secs % 60

        // format time
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSecs)
    }

    private fun highlightFeedback(feedback: FastingRating?) = with(binding) {
        // All three buttons are cleared first so at most one stays selected; a null rating leaves
        // none selected.
        clearFeedbackSelection()
        when (feedback) {
            FastingRating.LIKE -> likeButton
            FastingRating.NEUTRAL -> neutralButton
            FastingRating.DISLIKE -> dislikeButton
            else -> null
        }?.isSelected = true
    }

    protected open fun setupToolbar() {
        with(binding.toolbar) {
            setBackVisible(true)
            toolbarIcon.makeVisible()
            toolbarTitle.setText(R.string.fasting_summary_title)
        }
    }

    /**
     * The switch sends a toggle instead of its checked value; the view model flips its own flag
     * and render then sets isChecked from state.
     */
    private fun setupClickListeners() = with(binding) {
        toolbar.toolbarIcon.setOnClickListener {
            viewModel.onEvent(SummaryEvent.BackClicked)
        }
        autostartSwitch.setOnClickListener {
            viewModel.onEvent(SummaryEvent.ToggleAutostart)
        }
        dislikeButton.setOnClickListener {
            selectFeedback(FastingRating.DISLIKE)
        }
        neutralButton.setOnClickListener {
            selectFeedback(FastingRating.NEUTRAL)
        }
        likeButton.setOnClickListener {
            selectFeedback(FastingRating.LIKE)
        }
        startEatingButton.setOnClickListener {
            viewModel.onEvent(SummaryEvent.StartEatingPhase)
        }
        stopFastingButton.setOnClickListener {
            viewModel.onEvent(SummaryEvent.StopFasting)
        }
    }

    private fun selectFeedback(feedback: FastingRating) {
        viewModel.onEvent(SummaryEvent.SelectFeedback(feedback))
    }

    private fun clearFeedbackSelection() = with(binding) {
        dislikeButton.isSelected = false
        neutralButton.isSelected = false
        likeButton.isSelected = false
    }

    private fun handleEffect(effect: SummaryEffect) {
        when (effect) {
            // Pops only the top back stack entry; nothing happens once the fragment is detached.
            SummaryEffect.CloseScreen -> clearBackStack()
        }
    }

    companion object {

        /**
         * Returns the concrete subclass because this class is abstract.
         */
        fun newInstance(): FastingSummaryScreen {
            return FastingSummaryScreen()
        }
    }
}
