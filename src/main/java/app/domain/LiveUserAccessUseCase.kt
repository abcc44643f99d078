/*
 * Schedules LiveUserAccessWorker as one-time background work through WorkManager. The WorkManager
 * instance is created lazily from the injected context on the first run.
 */
package app.domain

import javax.inject.Inject
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import pl.lanvovio.dietandtraining.architecture.live.access.LiveUserAccessWorker

class LiveUserAccessUseCase @Inject constructor(context: Context) : NoParamUseCase<Unit>() {

    private val workManager: WorkManager by lazy { WorkManager.getInstance(context) }

    override fun run(params: Unit) {
        val workRequest = OneTimeWorkRequest.Builder(LiveUserAccessWorker::class.java).build()
        val TAG = "LIVE_USER_PASS_WORKER"
        // With KEEP and a fixed unique name, a new request is dropped while earlier work under
        // that name is still pending or running, so repeated calls do not queue duplicates.
        workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, workRequest)
    }
}
