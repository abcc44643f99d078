package app.notifications

import pl.lanvovio.dietandtraining.core.model.Message
import t10.f_2
import yi.l_2

/**
 * NotificationsRepository binds this interface through RetrofitApi, and RetrofitApi provides the
 * service instance.
 */
interface NotificationsApi {
    @f_2("user/notifications")
    fun fetchNotifications(): l_2<List<Message>>
}
