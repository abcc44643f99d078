/*
 * Declares the Retrofit GET endpoint that returns the user's notifications as an RxJava Observable
 * of messages.
 */
package app.notifications

import pl.lanvovio.dietandtraining.core.model.Message
import retrofit2.http.GET
import io.reactivex.Observable

interface NotificationsApi {
    @GET("user/notifications")
    fun fetchNotifications(): Observable<List<Message>>
}
