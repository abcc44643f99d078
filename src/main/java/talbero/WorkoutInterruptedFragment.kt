/*
 * Renders five tappable reason rows, a comment field with a length counter, a send button and a
 * close button. Every tap or text change goes to the presenter. The presenter then calls back
 * through the WorkoutInterruptedView methods here to change the selection, the panel's visibility
 * and the send button's state. reasonMap is filled by initReasonViews during the base
 * onViewCreated and lets a row be toggled by its reason.
 */
package talbero

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import app.extensions.addAfterTextChangedListener
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.viewbinding.fragmentViewBinding as viewBinding
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.FragmentWorkoutInterruptedBinding
import talbero.TalbeRoReason.DISLIKE
import talbero.TalbeRoReason.EASY
import talbero.TalbeRoReason.EXPLORE
import talbero.TalbeRoReason.HARD
import talbero.TalbeRoReason.OTHER

class WorkoutInterruptedFragment: BaseWorkoutInterruptedFragment(R.layout.fragment_workout_interrupted) {

    /**
     * Holds an entry for all five reasons once initReasonViews has run; reading it earlier throws.
     */
    private lateinit var reasonMap: Map<TalbeRoReason, ReasonView>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound after super.onViewCreated, so no tap reaches the presenter before
        // reasonMap is built and the presenter has the view.
        bindListeners()
    }

    private val binding by viewBinding(FragmentWorkoutInterruptedBinding::bind)

    override fun initReasonViews() = with(binding){
        reasonMap = mapOf(
            EASY to ReasonView(llEasy, tvEasy, ivEasy),
            HARD to ReasonView(llHard, tvHard, ivHard),
            DISLIKE to ReasonView(llDislike, tvDislike, ivDislike),
            EXPLORE to ReasonView(
                llExplore,
                tvExplore,
                ivExplore
            ),
            OTHER to ReasonView(
                llOther,
                tvOther,
                ivOther
            )
        )
    }

    override fun enableSend() = with(binding){
        btnSend.isEnabled = true
    }

    override fun clearReasonSelection() {
        // Deselects every row. The presenter calls this just before selectReason, so only one row
        // stays selected.
        reasonMap.values.forEach(ReasonView::deselect)
    }

    override fun updateCommentLength() = with(binding){
        // Shows the current character count against 500. For example, 12 typed characters are
        // formatted as 12 and 500 into the comment_max_length string.
        tvCommentLengthIndicator.text = getString(R.string.comment_max_length, etComment.text.length, 500)
    }

    override fun showCommentPanel() = with(binding){
        TransitionManager.beginDelayedTransition(llRoot)
        etComment.makeVisible()
        tvCommentLengthIndicator.makeVisible()
        updateCommentLength()
    }

    override fun hideCommentPanel() = with(binding){
        TransitionManager.beginDelayedTransition(llRoot)
        etComment.hide()
        tvCommentLengthIndicator.makeInvisible()
    }

    override fun disableSend() = with(binding){
        btnSend.isEnabled = false
    }

    override fun onInterruptionOpened() {
        // The scroll is posted, so it runs later on the UI thread instead of inside the keyboard
        // callback, after pending layout work.
        binding.bottomSheet.post {
            binding.bottomSheet.fullScroll(View.FOCUS_DOWN)
        }
    }


    /**
     * Inner so it can call the fragment's requireContext for colours. Selection sets isSelected on
     * the row and the icon and switches the text colour between blue and pink_waterfall.
     */
    private inner class ReasonView(
        private val container: LinearLayout,
        private val text: TextView,
        private val icon: ImageView
    ) {

        fun deselect() {
            container.isSelected = false
            icon.isSelected = false
            text.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink_waterfall))
        }

        fun select() {
            container.isSelected = true
            icon.isSelected = true
            text.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
        }
    }

    private fun bindListeners() = with(binding){
        btnClose.setOnClickListener { presenter.onCloseClicked() }
        llEasy.setOnClickListener { presenter.onReasonSelected(EASY) }
        llHard.setOnClickListener { presenter.onReasonSelected(HARD) }
        llDislike.setOnClickListener { presenter.onReasonSelected(DISLIKE) }
        llExplore.setOnClickListener { presenter.onReasonSelected(EXPLORE) }
        llOther.setOnClickListener { presenter.onReasonSelected(OTHER) }

        etComment.addAfterTextChangedListener {
            presenter.onCommentChanged(it)
        }

        btnSend.setOnClickListener { presenter.sendFeedback() }
    }

    override fun selectReason(reason: TalbeRoReason) {
        reasonMap[reason]?.select()
    }
}
