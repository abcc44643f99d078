/*
 * Implements RefreshScheduler by passing ValtaRiaDataRefreshWorker.enqueue a WorkManager, which is
 * obtained lazily from the context when scheduleRefresh is first called.
 */
package app.valvanor

import android.content.Context
import androidx.work.WorkManager
import app.refresh.RefreshScheduler
import pl.lanvovio.dietandtraining.architecture.valtaria.refresh.ValtaRiaDataRefreshWorker

class ValvaNorScheduler(context: Context) : RefreshScheduler {

    private val workManager by lazy {
        WorkManager.getInstance(context)
    }

    override fun scheduleRefresh() {
        ValtaRiaDataRefreshWorker.enqueue(workManager)
    }
}
