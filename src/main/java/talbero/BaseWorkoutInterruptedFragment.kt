/*
 * Shows interrupted-workout feedback through an injected presenter. onViewCreated attaches the
 * presenter, lets the subclass build its reason views, then passes on the program id, workout id
 * and date read from the arguments. close() reaches the outside only through the host context,
 * which must implement WorkoutInterruptedListener. The keyboard callback is registered in onResume
 * and removed in onPause, so onInterruptionOpened fires only while the fragment is resumed.
 */
package talbero

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.mvp.MvpFragment
import app.widget.KeyboardVisibilityListener.KeyboardState
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication

abstract class BaseWorkoutInterruptedFragment(@LayoutRes layoutId: Int) :
    MvpFragment<WorkoutInterruptedView>(layoutId), WorkoutInterruptedView {

    @Inject
    lateinit var presenter: WorkoutInterruptedPresenter

    /**
     * Runs before presenter.viewCreated, so the reason views exist before the presenter can touch
     * them.
     */
    abstract fun initReasonViews()

    abstract fun onInterruptionOpened()

    companion object Callbacks {

        private const val EXTRA_PROGRAM_ID = "extra_program_id"
        private const val EXTRA_WORKOUT_ID = "extra_workout_id"
        private const val EXTRA_DATE = "extra_date"

        // Returns the concrete WorkoutInterruptedFragment with the three values stored under the
        // keys above.
        fun createArguments(programId: Int, workoutId: Int, date: String): WorkoutInterruptedFragment {

            val itemFragment = WorkoutInterruptedFragment()

            val bundle = Bundle()
            bundle.putInt(EXTRA_PROGRAM_ID, programId)
            bundle.putInt(EXTRA_WORKOUT_ID, workoutId)
            bundle.putString(EXTRA_DATE, date)
            itemFragment.arguments = bundle

            return itemFragment
        }

        interface WorkoutInterruptedListener {
            fun onInterrupted()
        }

    }

    private var listener: WorkoutInterruptedListener? = null

    override fun onResume() {
        super.onResume()
        setupKeyboardListener {
            if (it == KeyboardState.OPENED) {
                onInterruptionOpened()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachPresenter(presenter)

        initReasonViews()

        val programId = requireArguments().getInt(EXTRA_PROGRAM_ID)
        val workoutId = requireArguments().getInt(EXTRA_WORKOUT_ID)
        // A missing date is passed on as an empty string.
        val date = requireArguments().getString(EXTRA_DATE) ?: ""
        presenter.viewCreated(programId, workoutId, date)
    }

    override fun close() {
        listener?.onInterrupted()
    }

    override fun onAttach(context: Context) {
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        attachListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the presenter's delayed job, so no screen event is tracked after the view is
        // gone.
        presenter.cancelSendJob()
    }

    override fun onPause() {
        super.onPause()
        removeKeyboardListener()
    }

    private fun attachListener() {
        listener = try {
            context as WorkoutInterruptedListener
        } catch (e: Exception) {
            // Any failure of the cast on the host context is rethrown as a ClassCastException that
            // names that context.
            throw ClassCastException(context.toString() + " must implement WorkoutInterruptedListener")
        }
    }

}
