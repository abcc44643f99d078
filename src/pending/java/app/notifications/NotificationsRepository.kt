package app.notifications

import app.network2.RetrofitApi
import p10.x_2
import pl.lanvovio.dietandtraining.core.model.Message
import yi.l_2
import yi.q_2

class NotificationsRepository(
    scheduler: q_2,
    retrofit: x_2,
    api: Class<NotificationsApi>
) : RetrofitApi<NotificationsApi>(scheduler, retrofit, api) {

    /**
     * The call passes through applySchedulers from RetrofitApi, which receives the scheduler given
     * to this constructor.
     */
    fun loadNotifications(): l_2<List<Message>> = applySchedulers(service.fetchNotifications())
}
