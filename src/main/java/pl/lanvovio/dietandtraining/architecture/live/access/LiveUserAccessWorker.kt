/*
 * Records whether the user has live access as analytics properties in a background job. createWork
 * takes the first value from the access use case and hands it to handleAccessResult, which sets
 * both properties and reports success. The nested factory passes each worker the same scheduler,
 * use case and analytics manager.
 */
package pl.lanvovio.dietandtraining.architecture.live.access

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import pl.lanvovio.dietandtraining.architecture.billing.ChildWorkerFactory
import app.analytics2.AnalyticManager
import app.domain.LiveAccessUseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class LiveUserAccessWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val scheduler: Scheduler,
    private val checkHasLiveAccess: LiveAccessUseCase,
    private val analyticManager: AnalyticManager
) : RxWorker(context, workerParams) {


    override fun createWork(): Single<Result> {
        return checkHasLiveAccess.execute()
            .firstOrError()
            .map { hasAccess -> handleAccessResult(hasAccess) }
    }

    override fun getBackgroundScheduler(): Scheduler {
        return scheduler
    }

    private fun handleAccessResult(allowed: Boolean): Result {
        setAnalyticsAccess(allowed)
        return Result.success()
    }

    private fun setAnalyticsAccess(allowed: Boolean) {
        // The same value is written under both keys.
        analyticManager.setProperty("live_access", allowed.toString())
        analyticManager.setProperty("live_history_access", allowed.toString())
    }

    class LiveUserAccessWorkerFactory(
        private val scheduler: Scheduler,
        private val checkHasLiveAccess: LiveAccessUseCase,
        private val analyticManager: AnalyticManager
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): RxWorker {
            return LiveUserAccessWorker(appContext, params, scheduler, checkHasLiveAccess, analyticManager)
        }
    }

    companion object
}
