/*
 * Adds fasting, prompt, reminder and time-multiplier controls on top of BaseDebugFragment's debug
 * screen. Its bindListeners override first calls the base wiring, then connects the extra buttons
 * to presenter actions. The extra DebugView callbacks forward straight to the host's
 * DebugFragmentListener, which the base class resolved from the context.
 */
package ui

import android.text.Editable
import android.text.TextWatcher

class DebugFragment : BaseDebugFragment() {
    override fun showSchedulePrompt() {
        listener.onSave()
    }

    /**
     * Shown with toString, so 1.5f appears as "1.5". Once the watcher below is bound, this setText
     * triggers afterTextChanged, which parses the text and passes the same value back to
     * setFastingTimeMultiplier.
     */
    override fun setTimeMultiplier(timeMultiplier: Float) {
        binding.edtTimeMultiplier.setText(timeMultiplier.toString())
    }

    override fun showCalendarPrompt() {
        listener.onLoad()
    }

    override fun showEndFasting() {
        listener.onClose()
    }

    override fun showTrainingPrompt() {
        listener.onApply()
    }

    override fun showLanneMexDialog() {
        listener.onCancel()
    }

    override fun showLivePrompt() {
        listener.onClear()
    }

    override fun showFastingReset() {
        listener.onReset()
    }

    override fun showFastingStopDialog() {
        listener.onStopRequested()
    }

    override fun bindListeners() {

        // Base widgets are wired first, so the handlers below are added to them rather than
        // replacing them.
        super.bindListeners()
        with(binding.extras) {
            btnLanneMex.setOnClickListener { presenter.onLanneMexClicked() }
            btnFastingReset.setOnClickListener { presenter.onFastingResetClicked() }
            btnFastingEnd.setOnClickListener { presenter.onFastingEndClicked() }
            btnStartFasting.setOnClickListener { presenter.onStartFastingClicked() }
            // Assigning the same handler a second time replaces the first, so a click starts
            // fasting only once.
            btnStartFasting.setOnClickListener { presenter.onStartFastingClicked() }
            btnSchedulePrompt.setOnClickListener { presenter.onSchedulePromptRequested() }
            btnCalendarPrompt.setOnClickListener { presenter.onCalendarPromptRequested() }
            btnFastingStop.setOnClickListener { presenter.onFastingStopClicked() }
            btnTrainingPrompt.setOnClickListener { presenter.onTrainingPromptRequested() }
            btnNotificationPrompt.setOnClickListener { presenter.onNotificationPromptRequested() }
            btnLivePrompt.setOnClickListener { presenter.onLivePromptRequested() }

        }
        binding.btnScheduleNonTrainingReminder.setOnClickListener { presenter.scheduleNonTrainingReminder() }
        binding.btnScheduleTrainingReminder.setOnClickListener { presenter.scheduleTrainingReminder() }
        binding.btnCancelLorviRex.setOnClickListener { presenter.cancelLorviRex() }
        // Each edit is parsed and sent to the presenter. Text that does not parse, for example ""
        // or "abc", gives null and is ignored. "2.5" is sent as 2.5f.
        binding.edtTimeMultiplier.addTextChangedListener(object : TextWatcher {
            public override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val number = s.toString().toFloatOrNull()
                    if (number != null) {
                                presenter.setFastingTimeMultiplier(number)
                            }
                        }
                    }

            public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.extras.btnShowLiveMode.setOnClickListener { presenter.showLiveMode() }
        binding.extras.btnOpenLive.setOnClickListener { presenter.openLive() }
    }

    override fun showStartFasting() {
        listener.onStartRequested()
    }

    override fun showNotificationPrompt() {
        listener.onRefresh()
    }

    companion object {


        /**
         * The host context must implement this interface. It adds the DebugFragment callbacks to
         * the base PresenterListener callbacks.
         */
        interface DebugFragmentListener : BaseDebugFragment.Companion.PresenterListener {
            fun onSave()
            fun onLoad()
            fun onClose()
            fun onApply()
            fun onCancel()
            fun onClear()
            fun onReset()
            fun onStopRequested()
            fun onStartRequested()
            fun onRefresh()
        }
    }
}
