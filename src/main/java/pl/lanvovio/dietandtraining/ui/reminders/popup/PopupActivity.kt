/*
 * Base screen for reminder popups that return a yes-or-no answer to the activity that opened them.
 * onCreate injects dependencies, shows the subclass layout, passes the subclass's reminder kind to
 * the shared view model and subscribes to its confirm and cancel events. Subclasses only wire
 * their buttons to viewModel.confirm or viewModel.cancel. Either event ends in finishWithResult,
 * which sets RESULT_OK or RESULT_CANCELED with an empty Intent and closes the activity.
 */
package pl.lanvovio.dietandtraining.ui.reminders.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.mvvm.BaseActivity
import events.EventObserver
import pl.lanvovio.dietandtraining.BaseApplication
import reminders.ReminderKind
import reminders.WorkoutSettingsView
import app.diet.graphql.AvatarResIds
import app.systembars.SystemBarsController

abstract class PopupActivity : BaseActivity() {

    protected val viewModel: WorkoutSettingsView by viewModels { viewModelFactory }

    abstract val layoutResId: Int

    protected abstract val reminderKind: ReminderKind

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the viewModels delegate reads viewModelFactory lazily, on
        // the first viewModel access further down. If no component is found, nothing is injected.
        BaseApplication.getComponentOf(getActivityContext())?.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        window.statusBarColor = ContextCompat.getColor(this, AvatarResIds.popup_progress)
        setProgressVisible(true)
        SystemBarsController.SystemBarsDefaults.setLightNavigationBar(this)
        viewModel.setReminderKind(reminderKind)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.confirmEvent().observe(this, EventObserver<Unit> { confirm() })
        viewModel.cancelEvent().observe(this, EventObserver<Unit> { cancel() })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.cancel()
    }

    private fun closeScreen() {
        this.finish()
    }

    private fun confirm() {
        finishWithResult(Activity.RESULT_OK)
    }

    private fun cancel() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode, Intent())
        closeScreen()
    }

    override fun getActivityContext(): Context = this

    companion object
}
