/*
 * Shows the celebration screen. It inflates the confetti layout, streams confetti, plays the
 * celebration GIF once in the close icon, and supplies the sound and transitions that the base
 * fragment asks for. The base class sets the order of calls: setupTransitions runs in onCreate,
 * startConfetti and loadBackground run after the view is created, and prepareTransition and
 * addSharedElements run when details open. A tap on the action button hands control to the
 * presenter.
 */
package app.compliments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import app.databinding.ConfettiBinding
import app.diet.graphql.AvatarResIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.RawResources
import com.bumptech.glide.Glide
import nl.dionsegijn.konfetti.KonfettiView
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/**
 * This implementation of Fragment is responsible for celebration view and logic.
 */

class CelebrationFragment : ComplimentsFragment() {

    companion object {

        /**
         * Only a non-null id is stored, so the base fragment's read with default -1 turns a
         * missing id back into null. The date is stored even when it is null.
         */
        fun newInstance(id: Int?, date: String?) = CelebrationFragment().apply {
            arguments = Bundle().apply {
                id?.let {
                    putInt("extra_id", it)
                }
                putString("extra_date", date)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding field belongs to the base class, which clears it in onDestroyView. The
        // assertion on the return line relies on inflate having just set it.
        binding = DataBindingUtil.inflate<ConfettiBinding>(
                inflater, LayoutIds.confetti, container, false)

        binding?.actionButton?.setOnClickListener(::onShareClicked)

        return binding!!.root
    }

    private fun configureConfetti(konfettiView: KonfettiView, fragment: CelebrationFragment) {
        konfettiView.build()
            .addColors(
                ContextCompat.getColor(fragment.requireContext(), AvatarResIds.confetti_first),
                ContextCompat.getColor(fragment.requireContext(), AvatarResIds.confetti_second),
                ContextCompat.getColor(fragment.requireContext(), AvatarResIds.confetti_third),
                ContextCompat.getColor(fragment.requireContext(), AvatarResIds.confetti_fourth))
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 4f)
            .setFadeOutEnabled(true)
            .setTimeToLive(1000L)
            .addShapes(Shape.Square, Shape.Rectangle(0.5f), Shape.Circle)
            .addSizes(Size(12), Size(16, 6f))
            .setPosition(-50f, konfettiView.width + 50f, -50f, -50f)
            .streamFor(150, 5000L)
    }

    /**
     * The view argument is not used; navigation is left to the presenter.
     */
    private fun onShareClicked(v: View) {
        complimentsPresenter.openWorkoutDay()
    }

    /**
     * Called from the base onCreate, before the view exists, so only the transition object is set
     * here.
     */
    override fun setupTransitions() {
        sharedElementEnterTransition = TransitionInflater.from(requireActivity())
            .inflateTransition(android.R.transition.fade)
    }

    /**
     * Called just before openDetails builds the replace transaction, so these settings apply as
     * this fragment leaves.
     */
    override fun prepareTransition() {
        sharedElementReturnTransition =
                TransitionInflater.from(requireActivity())
                .inflateTransition(android.R.transition.fade)

        // The duration applies only when exitTransition is a Transition; otherwise nothing changes.
        val transitionDuration = 500L

        (exitTransition as? Transition)?.setDuration(transitionDuration)
    }

    /**
     * Pairs each of the three views with its own transition name; the assertion throws if a view
     * has no name. With no binding, the transaction is returned unchanged.
     */
    override fun addSharedElements(transaction: FragmentTransaction): FragmentTransaction {
        binding?.let {
            transaction
                    .addSharedElement(it.shareIcon, ViewCompat.getTransitionName(it.shareIcon)!!)
                    .addSharedElement(it.headerLayout, ViewCompat.getTransitionName(it.headerLayout)!!)
                    .addSharedElement(it.actionButton, ViewCompat.getTransitionName(it.actionButton)!!)
        }
        return transaction
    }

    override fun startConfetti() {
        // Posting defers setup until after layout, so konfettiView.width, used for the emit range,
        // has its measured value. Nothing happens when the binding is null.
        binding?.confettiView?.let { konfettiView ->
            konfettiView.post {
                configureConfetti(konfettiView, this)
            }
        }
    }

    /**
     * Raw sound that the base playAudio opens first.
     */
    override fun getAudioResId(): Int {
        return RawResources.celebration_sound
    }

    override fun loadBackground() {
        // Load the celebration animation with Glide.
        binding?.closeIcon?.let {
            // Glide ties this request to the fragment's lifecycle. The listener limits the GIF to
            // a single loop.
            Glide.with(this)
                .asGif()
                .listener(CelebrationImageListener())
                .load(RawResources.celebration_animation)
                .into(it)
        }
    }

}
