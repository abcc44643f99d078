/*
 * Background job that takes the first JSON string emitted by the remote config provider, parses it
 * with Gson into GeneralConfig and stores that object in preferences before reporting success. The
 * RxJava chain runs on the injected scheduler.
 */
package pl.lanvovio.dietandtraining.domain.config

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.belritra.PreferencesStore
import remoteconfig.RemoteConfigProvider
import io.reactivex.Scheduler

class GeneralConfigWorker(appContext: Context, workerParams: WorkerParameters,
    private val scheduler: Scheduler,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val preferences: app.belritra.PreferencesStore
) : RxWorker(appContext, workerParams) {

    /**
     * Only the first emission is used, and if the stream completes without one, firstOrError makes
     * the work fail.
     */
    override fun createWork() =
        remoteConfigProvider.getConfig()
            .firstOrError()
            .map(::applyConfig)

    private fun applyConfig(jsonString: String): Result {
        saveConfig(jsonString)
        return Result.success()
    }

    private fun saveConfig(json: String) {
        GeneralConfig::class.java.also {
            preferences.putSerializable("pref_general_config", Gson().fromJson(json, it))
        }
    }

    override fun getBackgroundScheduler() = scheduler

    companion object
}
