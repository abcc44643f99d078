/*
 * Sets whether workout reminders are enabled and, when redirected is non-null, records the
 * autostart redirect flag.
 */
package app.reminders

import javax.inject.Inject
import app.domain.UseCase
import reminders2.WorkoutRemindersManager

class RemindersAutostartUpdater @Inject constructor(

        private val dataService: WorkoutRemindersManager,

        private val remindersAutostartRedirectSaver: RemindersAutostartRedirectSaver
) : UseCase<Unit, RemindersAutostartUpdater.Params>() {

    public override fun run(params: Params) {

        dataService.setIsEnabled(params.enabled)

        params.redirected?.let {

            // Even a false value records the flag, since the saver always stores true.
            remindersAutostartRedirectSaver.run(it)
        }
    }

    data class Params(val enabled: Boolean, val redirected: Boolean?)
}
