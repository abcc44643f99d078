/*
 * Drives a next-exercise preview card through a small state machine, Hidden to Animating to Shown
 * and back. showExercise binds the data and slides the card in only from Hidden, and pause slides
 * it out only from Shown. Each slide is posted to the view first and then run as a translationX
 * animator, whose listener sets the final state. start and stop pause or resume that animator, and
 * reset cancels everything.
 */
package player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import app.databinding.NextExerciseBinding
import app.diet.graphql.StringIds
import app.display.DurationFormatter2
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.makeVisible
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity

class NextExerciseView(private val binding: NextExerciseBinding,
                       private val onClick: () -> Unit) : NextExerciseViewHandler {

    /**
     * Animating covers both the posted delay and the running animation, so showExercise and pause
     * are ignored during either.
     */
    private var state: State = State.Hidden
    private var animator: ObjectAnimator? = null
    /**
     * Held so that reset can remove a slide that was posted but has not run yet.
     */
    private var pendingSlide: Runnable? = null
    /**
     * Chooses between hiding the equipment group and showing the no-equipment text when an
     * exercise lists no equipment.
     */
    private var showEquipment: Boolean = false

    override fun setPlaying(isPlaying: Boolean) {
        showEquipment = isPlaying
        binding.root.setOnClickListener { onClick() }
    }

    /**
     * Only resumes an animator that already exists; it never starts a slide.
     */
    override fun start() {
        animator?.resume()
    }

    override fun stop() {
        animator?.pause()
    }

    override fun showExercise(exercise: ExerciseDetailsEntity) {
        if (state != State.Hidden) {
            return
        }
        bindExercise(exercise)

        startSlide(true)
    }

    override fun pause() {
        if (state != State.Shown) {
            return
        }

        startSlide(false)
    }

    override fun reset() {
        pendingSlide?.let { binding.root.removeCallbacks(it) }
        pendingSlide = null
        // Cancelling fires the listener, but the lines below run afterwards, so the card always
        // ends invisible and Hidden here.
        animator?.cancel()
        animator = null
        binding.root.makeInvisible()
        state = State.Hidden
    }

    private fun updateEquipmentVisibility() {
        if (showEquipment) {
            binding.groupEquipment.hide()
        } else {
            binding.equipmentText.setText(StringIds.NO_EQUIPMENT)
        }
    }

    private fun bindExercise(exercise: ExerciseDetailsEntity) {
        binding.exercise = exercise
        binding.durationText.setText(DurationFormatter2.format(exercise.duration))

        val equipmentText = exercise
                .equipment.joinToString(", ") { it.name ?: "" }
        if (equipmentText.isEmpty()) {
            updateEquipmentVisibility()
        } else {
            binding.equipmentText.text = equipmentText
            binding.groupEquipment.makeVisible()
        }
    }

    private fun startSlide(show: Boolean): Boolean {
        val view = binding.root
        // The state is set before posting, so a second call in the same frame already sees
        // Animating.
        state = State.Animating

        // Posting defers creating the animator, and so reading view.width, to the view's message
        // queue.
        val slide = Runnable {
            pendingSlide = null
            animator = animateSlide(view, show)
        }
        pendingSlide = slide
        return view.post(slide)
    }

    // Slides the view in from the right or out to the left after a short delay.
    private fun animateSlide(view: View, show: Boolean): ObjectAnimator {
        val fromX: Float
        val toX: Float
        val interpolator: BaseInterpolator
        if (show) {
            // With a width of 1080 px, showing moves from 1080 to 0 and hiding moves from 0 to
            // -1080.
            fromX = view.width.toFloat()
            toX = 0f
            interpolator = DecelerateInterpolator()
        } else {
            fromX = 0f
            toX = -view.width.toFloat()
            interpolator = AccelerateInterpolator()
        }
        return ObjectAnimator.ofFloat(view, "translationX", fromX, toX).apply {
            // Each slide finishes 2250 ms after it starts: a 1500 ms wait plus 750 ms of motion.
            startDelay = 1500
            duration = 750
            this.interpolator = interpolator

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    state = if (show) {
                        view.makeVisible()
                        State.Shown
                    } else {
                        view.makeInvisible()
                        State.Hidden
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    view.makeInvisible()
                    state = State.Hidden
                }

                override fun onAnimationStart(animation: Animator) {
                    view.makeVisible()
                }
            })

            start()
        }
    }

    private enum class State {
        Shown, Hidden, Animating
    }

    companion object

}
