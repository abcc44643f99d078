/*
 * Builds a ListenableWorker from context and parameters; AppWorkerFactory delegates to one per
 * worker class.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
