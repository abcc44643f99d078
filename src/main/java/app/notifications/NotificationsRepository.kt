/*
 * Exposes the notifications endpoint through RetrofitApi, which is given the scheduler, the
 * Retrofit instance and the interface class; loadNotifications passes the service call through the
 * inherited applySchedulers before returning it.
 */
package app.notifications

import app.network2.RetrofitApi
import retrofit2.Retrofit
import pl.lanvovio.dietandtraining.core.model.Message
import io.reactivex.Observable
import io.reactivex.Scheduler

class NotificationsRepository(
    scheduler: Scheduler,
    retrofit: Retrofit,
    api: Class<NotificationsApi>
) : RetrofitApi<NotificationsApi>(scheduler, retrofit, api) {

    fun loadNotifications(): Observable<List<Message>> = applySchedulers(service.fetchNotifications())
}
