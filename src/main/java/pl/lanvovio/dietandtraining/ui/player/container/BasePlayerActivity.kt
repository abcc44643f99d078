/*
 * Hosts one player fragment in a single container and builds it from an id and a date in the
 * launching intent, but only on first creation. After recreation, the fragment manager restores
 * the existing fragment. Fragment callbacks drive the activity: a selected exercise raises the
 * ready flag that subclasses read, and finishing all exercises returns RESULT_OK and closes it.
 * Back presses go first to the current fragment. Subclasses supply setupScreen, which runs on
 * every resume.
 */
package pl.lanvovio.dietandtraining.ui.player.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.mvp.MvpActivity
import app.mvp.MvpFragment
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.R
import databinding.ActivityPlayerBinding
import player.BasePlayerFragment
import player.BasePlayerFragment.Callbacks.PlayerFragmentListener

abstract class BasePlayerActivity : MvpActivity<MvpView>(), PlayerFragmentListener {
    protected lateinit var binding: ActivityPlayerBinding
    /**
     * It stays false until the fragment reports a selected exercise, and subclasses check it
     * before acting on fragment events.
     */
    protected var ready = false

    abstract fun setupScreen()

    override fun onExerciseSelected() {
        ready = true
    }

    override fun onExercisesFinished() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // The current fragment gets the first chance to consume the back press
        val fragmentById: MvpFragment<*>? = supportFragmentManager.findFragmentById(
            R.id.fragmentContainer
        ) as MvpFragment<*>?

        if (fragmentById != null) {
            // Default back handling runs only when isOn() returns false, so a fragment returning
            // true keeps the activity open.
            if (!fragmentById.isOn()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_player
        )
        // On recreation the restored fragment is kept, and replacing it here would discard its
        // state.
        if (savedInstanceState == null) {
            // A missing id arrives as -1 and a missing date as null, and both are passed to the
            // fragment unchanged.
            val id = intent.getIntExtra("extra_id", -1)
            val date = intent.getStringExtra("extra_date")
            val fragment = BasePlayerFragment.newInstance(id, date)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer, fragment
                )
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // setupScreen runs on every resume, not only once, so its work must tolerate being
        // repeated.
        setupScreen()
    }

    companion object {
        fun createIntent(context: Context, id: Int, date: String?): Intent {
            // The intent always targets the concrete PlayerActivity, and its extra keys must match
            // the ones onCreate reads.
            val singleIntent = Intent(context, PlayerActivity::class.java)
            singleIntent.putExtra("extra_id", id)
            singleIntent.putExtra("extra_date", date)
            return singleIntent
        }
    }
}
