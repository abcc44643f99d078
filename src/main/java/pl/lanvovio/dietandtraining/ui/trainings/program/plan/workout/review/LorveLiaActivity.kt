/*
 * Hosts the workout review screen: onCreate reads back the extras that createIntent wrote and
 * passes them to the review fragment placed in fragment_container, and onReviewClosed finishes the
 * activity.
 */
package pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.mvp.MvpActivity
import app.mvp.MvpView
import resources.R
import app.lorvelia.BaseLorveLiaFragment

class LorveLiaActivity : MvpActivity<MvpView>(), BaseLorveLiaFragment.Factory.LorveLiaListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.workout_review_activity)

        // -1 marks a missing program id: createIntent skips the extra for a null id, so getInt
        // returns -1 and takeIf turns it back into null.
        val programId: Int? = intent.extras?.getInt("extra_program_id", -1).takeIf { it != -1 }
        val workoutId = intent.extras?.getInt("extra_workout_id", -1)
                ?: -1
        val date = intent.extras?.getString("extra_date")

        // replace runs on every onCreate, so the container holds a fragment built from the current
        // extras.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container,
                        BaseLorveLiaFragment.Factory.newInstance(programId, workoutId, date))
                .commit()
    }

    override fun onReviewClosed() = finish()

    companion object FACTORY {
        fun createIntent(context: Context, programId: Int?, workoutId: Int, date: String?): Intent {
            return Intent(context, LorveLiaActivity::class.java).apply {
                programId?.let {
                    putExtra("extra_program_id", programId)
                }
                putExtra("extra_workout_id", workoutId)
                putExtra("extra_date", date)
            }
        }
    }
}
