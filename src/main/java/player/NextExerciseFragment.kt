/*
 * Forwards player events to a next-exercise preview: details start its slide-in, opening an
 * exercise resets it, playback start and stop resume and pause its animation, and the end slides
 * it out. The handler is built lazily from the binding, and the first lambda given to
 * autoClearedValue calls reset on it.
 */
package player

import android.os.Bundle
import android.view.View
import autoclear.autoClearedValue
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity

class NextExerciseFragment : BasePlayerFragment() {
    private val nextExerciseViewHandler: NextExerciseViewHandler by autoClearedValue({ it.reset() }) {
        NextExerciseView(binding.viewNextExercise, presenter::nextExercisePreviewClicked)
    }

    override fun showDetails(exercise: ExerciseDetailsEntity) {
        nextExerciseViewHandler.showExercise(exercise)
    }

    override fun openExercise(exercise: ExerciseDetailsEntity) {
        super.openExercise(exercise)

        // Resetting after the base handling returns the preview to the Hidden state, so the next
        // showDetails can slide it in again.
        nextExerciseViewHandler.reset()
    }

    override fun onPlaybackStarted() {
        super.onPlaybackStarted()

        nextExerciseViewHandler.start()
    }

    override fun onPlaybackStopped() {
        super.onPlaybackStopped()

        nextExerciseViewHandler.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true makes an exercise with no equipment hide the equipment group instead of
        // showing the no-equipment text, and it also attaches the click listener.
        nextExerciseViewHandler.setPlaying(true)
    }

    override fun onEnd() {
        nextExerciseViewHandler.pause()
    }
}
