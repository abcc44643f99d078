/*
 * Gives static access to RxJava's shared IO scheduler and the Android main-thread scheduler.
 */
package di2

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerProvider {
    fun getIoScheduler(): Scheduler = Schedulers.io()

    fun getMainScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
