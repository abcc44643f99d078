/*
 * Loads training pull notifications, drops the ones the user has hidden, and publishes the rest as
 * LiveData, using null to mean none. Each load saves the raw data. If visible timer notifications
 * remain, it schedules a main-thread timer for the earliest deadline; when the timer fires,
 * notifications reload and an empty event tells observers to refresh. A
 * navigate-to-active-training request made before the first load completes is recorded by a flag
 * and run once loading finishes. Navigation and notification actions are reported through
 * logWithDefaults as route events.
 */
package ui.trainings.list

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.postEmpty
import app.notifications2.AddHiddenPullNotificationId
import app.notifications2.GetHiddenPullNotificationIds
import app.notifications2.ObserveTrainingNotifications
import app.notifications2.SaveTrainingNotifications
import app.training.TrainingRoutes
import base.mvvm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import events.EmptyEvent
import pl.lanvovio.dietandtraining.domain.notification.model.training.JoinProgramTrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.TimerTrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification
import app.training4.NotificationList

class TrainingNotificationsViewModel @Inject constructor(
    private val loadTrainingNotifications: ObserveTrainingNotifications,
    private val saveTrainingNotifications: SaveTrainingNotifications,
    private val getHiddenPullNotificationIds: GetHiddenPullNotificationIds,
    private val addHiddenPullNotificationId: AddHiddenPullNotificationId
) : BaseViewModel() {

    /**
     * Null rather than an empty list when nothing is visible.
     */
    private val notificationsData = MutableLiveData<NotificationList?>()
    val notifications: LiveData<NotificationList?>
        get() = notificationsData
    private val eventsData = MutableLiveData<EmptyEvent>()
    val events: LiveData<EmptyEvent>
        get() = eventsData
    private var timerDisposable: Disposable? = null
    private var notificationsDisposable: Disposable? = null
    private var isReady = false
    private var hasPendingCheck = false
    private var hiddenNotificationIds: Set<Int> = emptySet()

    private fun publishNotifications(list: List<TrainingNotification>) {
        when {
            list.isNotEmpty() -> notificationsData.value = NotificationList(list)
            else -> notificationsData.value = null
        }
    }

    private fun scheduleDeadlineTimer(millis: Long) {
        // Disposing the previous timer keeps at most one deadline timer pending.
        timerDisposable?.dispose()
        // Example: a deadline 90 000 ms ahead fires after 90 s. A deadline already past gives a
        // negative delay, which RxJava's timer treats as zero.
        timerDisposable = Observable.timer(millis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onDeadlineReached)
    }

    private fun onDeadlineReached(l: Long) {
        loadNotifications()
        // This event is what makes the fragment fetch programs again.
        eventsData.postEmpty()
    }

    private fun loadNotifications() {
        // Re-read on every load, so the filter below uses the currently stored set.
        hiddenNotificationIds = getHiddenPullNotificationIds(Unit)
        // Replacing the previous subscription stops an older load from publishing over a newer
        // one.
        notificationsDisposable?.dispose()
        notificationsDisposable = loadTrainingNotifications { data ->
            saveTrainingNotifications(data)
            val list = data.filter { it.id !in hiddenNotificationIds }
            publishNotifications(list)
            // Earliest deadline among visible timer notifications only. It is null when there are
            // none, and then no timer is scheduled.
            val deadline = list.filterIsInstance<TimerTrainingNotification>()
                .map { it.deadline }
                .minOrNull()
            deadline?.let { scheduleDeadlineTimer(it.time - Date().time) }
            // Set after publishing, so a deferred navigation call reads the fresh list.
            isReady = true
            runPendingCheck()
        }.also { it.addDisposable() }
    }

    private fun runPendingCheck() {
        if (hasPendingCheck) {
            hasPendingCheck = false
            navigateToActiveTraining()
        }
    }

    fun hideNotification(id: Int) {
        // Returns early when no list is published or the id is not in it.
        val list = notificationsData.value?.notifications?.toMutableList() ?: return
        val itemToRemove = list.find { it.id == id } ?: return
        list.remove(itemToRemove)
        // Keeps the returned set, so the next load also filters this id out.
        hiddenNotificationIds = addHiddenPullNotificationId(id)
        publishNotifications(list)
        if (itemToRemove is JoinProgramTrainingNotification) {
            logWithDefaults(TrainingRoutes.ProgramIdScreen(itemToRemove.programId))
        }
    }

    fun openNotification(id: Int) {
        logWithDefaults(TrainingRoutes.PromotedProgramJoinScreen(id))
    }

    override fun onCleared() {
        // Stops a pending deadline timer so it cannot trigger a reload after the model is cleared.
        timerDisposable?.dispose()
        super.onCleared()
    }

    fun refreshNotifications() {
        loadNotifications()
    }

    fun navigateToActiveTraining() {
        // Deferred until the notifications have been loaded once.
        if (!isReady) {
            // Only one deferred call is remembered; repeated early calls collapse into one.
            hasPendingCheck = true
            return
        }
        val notifications = notificationsData.value?.notifications
        val timerNotification = notifications?.filterIsInstance<TimerTrainingNotification>()?.firstOrNull()
        val joinNotification = notifications?.filterIsInstance<JoinProgramTrainingNotification>()?.firstOrNull()
        // A join notification wins over a timer. If both exist, the join's programId is logged
        // with true. A timer alone gives its programId with false, and with neither, both values
        // are null.
        val shouldOpenJoinScreen: Boolean?
        val promotedProgramId: Int?
        when {
            joinNotification != null -> {
                promotedProgramId = joinNotification.programId
                shouldOpenJoinScreen = true
            }
            timerNotification != null -> {
                promotedProgramId = timerNotification.programId
                shouldOpenJoinScreen = false
            }
            else -> {
                promotedProgramId = null
                shouldOpenJoinScreen = null
            }
        }
        logWithDefaults(TrainingRoutes.PromotedProgramStreamEvent(promotedProgramId, shouldOpenJoinScreen))
    }
}
