/*
 * Concrete review screen that turns presenter calls into view changes and user taps into presenter
 * calls. Two maps tie each WorkoutChallenge and Satisfaction value to its views, so selection and
 * reset look up or loop over entries. Revealing the satisfaction step or the comment input
 * animates the content layout, and when the transition ends it scrolls to the bottom. The base
 * class's setup hooks build the maps during onViewCreated, and the click listeners are bound right
 * after that call returns.
 */
package app.lorvelia

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.databinding.FragmentLorveLiaBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.extensions.addAfterTextChangedListener
import app.extensions.hide
import app.extensions.makeVisible
import app.viewbinding.fragmentViewBinding

class LorveLiaFragment : BaseLorveLiaFragment(LayoutIds.fragment_workout_review) {

    private val binding by fragmentViewBinding(FragmentLorveLiaBinding::bind)

    /**
     * Filled by setupChallengeOptions; reading it before then throws, because it is lateinit.
     */
    private lateinit var challengeOptionMap: Map<WorkoutChallenge, OptionViews>
    private lateinit var generalOptionMap: Map<Satisfaction, Pair<LinearLayout, TextView>>

    /**
     * Groups the three views of one challenge option so they switch together. select sets the
     * selected state on the container and icon and uses the selected text color; deselect undoes
     * all three.
     */
    private class OptionViews(

        private val container: LinearLayout,
        private val text: TextView,
        private val icon: ImageView
    ) {

        fun select() {

            container.isSelected = true
            icon.isSelected = true
            text.setTextColor(ContextCompat.getColor(text.context, AvatarResIds.option_text_selected))
        }

        fun deselect() {

            container.isSelected = false
            icon.isSelected = false
            text.setTextColor(ContextCompat.getColor(text.context, AvatarResIds.option_text_default))
        }
    }

    override fun scrollToRevealedContent() {
        // Posting waits for the current layout pass, so fullScroll measures the content as it is
        // laid out.
        binding.nsvContent.post { binding.nsvContent.fullScroll(View.FOCUS_DOWN) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound after the base onViewCreated has built the option maps and requested
        // the workout.
        bindListeners()
    }

    override fun setupChallengeOptions() {

        challengeOptionMap = mapOf(

            WorkoutChallenge.EASY to OptionViews(binding.llEasy, binding.tvEasy, binding.ivEasy),
            WorkoutChallenge.HARD to OptionViews(binding.llHard, binding.tvHard, binding.ivHard),
            WorkoutChallenge.PERFECT to OptionViews(binding.llPerfect, binding.tvPerfect, binding.ivPerfect)
        )
    }

    override fun resetChallengeOptions() {
        // Deselects all three challenge options, leaving none marked.
        challengeOptionMap.forEach { (_, viewEntry) -> viewEntry.deselect() }
    }

    override fun selectChallenge(challenge: WorkoutChallenge) {
        // Only this option's views change; any other option keeps its state, so switching needs
        // resetChallengeOptions first.
        challengeOptionMap[challenge]?.select()
    }

    override fun enableSubmit() {
        binding.btnSubmit.isEnabled = true
    }

    override fun setupSatisfactionOptions() {

        // linkedMapOf keeps insertion order, so clearSatisfaction walks DISLIKE, NEUTRAL, LIKE in
        // that order.
        generalOptionMap = linkedMapOf(

            Satisfaction.DISLIKE to (binding.llDislike to binding.tvDislike),
            Satisfaction.NEUTRAL to (binding.llNeutral to binding.tvNeutral),
            Satisfaction.LIKE to (binding.llLike to binding.tvLike)
        )
    }

    override fun selectSatisfaction(satisfaction: Satisfaction) {

        // A value with no entry returns without change. Otherwise the container is marked selected
        // and the text takes the selected color, and the other options are left untouched.
        val targetElements = generalOptionMap[satisfaction]

        (targetElements ?: return).apply {

            first.isSelected = true
            second.setTextColor(ContextCompat.getColor(requireContext(), AvatarResIds.option_text_selected))
        }
    }

    override fun clearSatisfaction() {

        generalOptionMap.forEach { entry ->

            entry.value.apply {

                first.isSelected = false
                second.setTextColor(ContextCompat.getColor(requireContext(), AvatarResIds.option_text_default))
            }
        }
    }

    override fun showSatisfactionStep() {

        // The delayed transition has to begin before the visibility changes, so it captures the
        // before and after states and animates the difference.
        TransitionManager.beginDelayedTransition(binding.contentLayout, createRevealTransition())
        binding.tvLorveLiaP2.makeVisible()
        binding.cvDislike.makeVisible()
        binding.cvNeutral.makeVisible()
        binding.cvLike.makeVisible()
    }

    override fun updateCommentLength() {
        // Shows the current character count against a fixed limit of 500. For example, 12 typed
        // characters give the format arguments 12 and 500.
        binding.tvCommentLengthIndicator.text =
            getString(StringIds.comment_length_indicator, binding.etComment.text.length, 500)
    }

    override fun showCommentInput() {

        TransitionManager.beginDelayedTransition(binding.contentLayout, createRevealTransition())
        binding.etComment.makeVisible()
        binding.tvCommentLengthIndicator.makeVisible()
        // Called here so the indicator already shows the count for any text in the field when it
        // appears.
        updateCommentLength()
    }

    override fun hideHeader() {

        // Uses the default transition without the reveal listener, so no scroll to the bottom
        // follows.
        TransitionManager.beginDelayedTransition(binding.contentLayout)
        binding.tvLorveLiaHeader.hide()
    }

    private fun bindListeners() {

        binding.btnNext.setOnClickListener { presenter.onNextClick() }
        binding.btnSubmit.setOnClickListener { presenter.onSubmitClick() }
        binding.llEasy.setOnClickListener { presenter.onChallengeSelected(WorkoutChallenge.EASY) }
        binding.llPerfect.setOnClickListener { presenter.onChallengeSelected(WorkoutChallenge.PERFECT) }
        binding.llHard.setOnClickListener { presenter.onChallengeSelected(WorkoutChallenge.HARD) }
        binding.llDislike.setOnClickListener { presenter.onSatisfactionSelected(Satisfaction.DISLIKE) }
        binding.llNeutral.setOnClickListener { presenter.onSatisfactionSelected(Satisfaction.NEUTRAL) }
        binding.llLike.setOnClickListener { presenter.onSatisfactionSelected(Satisfaction.LIKE) }
        binding.etComment.setOnClickListener { presenter.onCommentDoneClick() }
        // Forwards every edit to the presenter with the new text.
        binding.etComment.addAfterTextChangedListener { presenter.onCommentChanged(it) }
    }

    // Scrolls to the bottom once the newly revealed views have been laid out
    private fun createRevealTransition() = AutoTransition().setDuration(100).addListener(

        object : Transition.TransitionListener {

            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionEnd(transition: Transition) {
                binding.apply { nsvContent.post { nsvContent.fullScroll(View.FOCUS_DOWN) } }
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        }
    )
}
