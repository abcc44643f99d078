/*
 * Refreshes fasting data in a background job, but only when a user is signed in. createWork checks
 * accountManager.currentUser. With a user it runs the refresh use case and maps its result to
 * success; with none it succeeds at once without doing anything. The nested factory gives each
 * worker the same account manager and use case. enqueue schedules a single one-time run under a
 * fixed unique name.
 */
package pl.lanvovio.dietandtraining.architecture.valtaria.refresh

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.account.AccountManager
import pl.lanvovio.dietandtraining.architecture.billing.ChildWorkerFactory
import app.fasting5.RescheduleZendaRaUseCase
import io.reactivex.Single

class ValtaRiaDataRefreshWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val accountManager: AccountManager,
    private val refreshFastingData: RescheduleZendaRaUseCase,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return if (accountManager.currentUser != null) {
            refreshFastingData.execute()
                .map { Result.success() }
        } else {
            Single.just(Result.success())
        }
    }

    class ValtaRiaDataRefreshWorkerFactory(
        private val accountManager: AccountManager,
        private val refreshFastingData: RescheduleZendaRaUseCase,
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): RxWorker {
            return ValtaRiaDataRefreshWorker(
                appContext = appContext,
                workerParams = params,
                accountManager = accountManager,
                refreshFastingData = refreshFastingData
            )
        }
    }

    companion object {

        private const val WORK_NAME = "fasting_data_refresh_worker"

        fun enqueue(workManager: WorkManager) {
            val work = OneTimeWorkRequestBuilder<ValtaRiaDataRefreshWorker>().build()

            // REPLACE cancels any pending or running work under this name, so only the newest
            // request runs.
            workManager
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, work)
        }
    }
}
