/*
 * Fetches the workout reminder title and message from remote config, pairs them, and stores each
 * non-empty string in preferences. Both run and executeWith only start this subscription. Because
 * the two sources are zipped, a pair is written only once both have emitted. The work is
 * subscribed on the io scheduler, and results are handled on the Android main thread.
 */
package app.splash

import app.domain.UseCase
import app.belritra.PreferencesStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import remoteconfig.RemoteConfigProvider

class WorkoutReminderUseCase(
    private val preferences: PreferencesStore,
    private val remoteConfigProvider: RemoteConfigProvider
) : UseCase<Unit, UseCase.None>() {

    override fun run(params: UseCase.None) {
        executeWith(params)
    }

    fun executeWith(params: UseCase.None) {
        observeReminderStrings()
    }

    private fun observeReminderStrings() {
        var disposable: Disposable? = null

        disposable = remoteConfigProvider.observeReminderTitle()
            .zipWith(
                remoteConfigProvider.observeReminderMessage(),
                BiFunction(this::combineTitleAndMessage)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let {
                // The disposable is read inside the lambda because it is assigned only after
                // subscribeBy returns; it is disposed once the zipped stream completes.
                it.subscribeBy(onComplete = { disposable?.dispose() }) { (title, message) ->
                    if (title.isNotEmpty()) preferences.putString("pref_workout_reminder_title", title)
                    if (message.isNotEmpty()) preferences.putString("pref_workout_reminder_message", message)
                }
            }
    }

    private fun combineTitleAndMessage(title: String, message: String): Pair<String, String> {
        return title to message
    }
}
