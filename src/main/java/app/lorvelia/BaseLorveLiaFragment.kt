/*
 * Shared base for the workout review screen. It injects the presenter in onAttach and requires the
 * host to be a LorveLiaListener in onCreate. In onViewCreated it attaches the presenter, has the
 * subclass build its option views, then asks the presenter to load the workout named by the
 * fragment arguments. The Factory writes those arguments under the same keys that onViewCreated
 * reads.
 */
package app.lorvelia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.mvp.MvpFragment
import app.widget.KeyboardVisibilityListener
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication

abstract class BaseLorveLiaFragment(
    @LayoutRes layout: Int
) : MvpFragment<LorveLiaView>(layout), LorveLiaView {

    @Inject
    lateinit var presenter: LorveLiaPresenter

    private var listener: LorveLiaListener? = null

    override fun onStart() {
        super.onStart()
        // When the keyboard opens, the subclass scrolls so the content just shown stays in view.
        setupKeyboardListener { state ->
            if (state == KeyboardVisibilityListener.KeyboardState.OPENED) scrollToRevealedContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(presenter = presenter)
        // Both option setups run before loadWorkout, so any later view call that reads the
        // lateinit option maps finds them built.
        setupChallengeOptions()
        setupSatisfactionOptions()
        presenter.loadWorkout(
            programId = requireArguments().getInt("extra_program_id", -1).takeIf { it != -1 },
            workoutId = requireArguments().getInt("extra_workout_id", -1),
            date = requireArguments().getString("extra_date")
        )
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so presenter is set before onViewCreated reads
        // it.
        BaseApplication.getAppComponent(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeKeyboardListener()
    }

    override fun closeReview() {
        // The safe call makes this a no-op while listener is still null, which is before onCreate
        // has run.
        listener?.onReviewClosed()
    }

    /**
     * The hosting context must implement LorveLiaListener; otherwise onCreate fails with
     * ClassCastException.
     */
    private fun attachListener() {
        try {
            listener = context as LorveLiaListener
        } catch (error: Exception) {
            throw ClassCastException("$context must implement LorveLiaListener")
        }
    }

    abstract fun scrollToRevealedContent()

    abstract fun setupChallengeOptions()

    abstract fun setupSatisfactionOptions()

    companion object Factory {

        // Always builds the concrete LorveLiaFragment. A null program id leaves its key
        // unset, which the reader treats as null.
        fun newInstance(programId: Int?, workoutId: Int, date: String?) = LorveLiaFragment().apply {

            arguments = Bundle().apply {

                programId?.let { putInt("extra_program_id", it) }
                putInt("extra_workout_id", workoutId)
                putString("extra_date", date)
            }
        }

        interface LorveLiaListener {

            fun onReviewClosed()
        }
    }
}
