/*
 * Gives one place for live-stream state. It sends seen and ended marks to the training or
 * non-training storage by stream type, and keeps an on/off flag in preferences for each live
 * notification type. endIfExpired turns a stream that was recently marked ended into an ENDED
 * copy.
 */
package live

import javax.inject.Singleton
import javax.inject.Inject
import app.livenotification.LiveNotificationType
import livestream.LiveStream
import livestream.LiveStream.LiveStreamStatus
import livestream.LiveStream.LiveStreamType
import app.belritra.PreferencesStore
@Singleton

class LiveStateStorage @Inject constructor(
    private val trainingLiveSharedPreferenceStorage: TrainingLiveStorage,
    private val nonTrainingLiveSharedPreferenceStorage: NonTrainingLiveStorage,
    private val preferences: PreferencesStore
) {
    /**
     * Every type other than TRAINING shares the non-training storage.
     */
    private fun storageFor(type: LiveStreamType) = when (type) {
        LiveStreamType.TRAINING -> trainingLiveSharedPreferenceStorage
        else -> nonTrainingLiveSharedPreferenceStorage
    }

    /**
     * Returns the same instance unless the stream was marked ended within the time window; isEnded
     * may also remove an expired mark while checking.
     */
    fun endIfExpired(stream: LiveStream) = stream
        .takeIf { storageFor(stream.type).isEnded(stream.id) }
        ?.copy(status = LiveStreamStatus.ENDED)
        ?: stream

    fun markEnded(id: Int, type: LiveStreamType) = storageFor(type).markEnded(id)

    fun isUnseen(live: LiveStream): Boolean = !storageFor(live.type).isSeen(live.id.toString())

    fun markSeen(live: LiveStream) = storageFor(live.type).markSeen(live.id.toString())

    /**
     * Clears the seen sets for every stream type but leaves ended marks. Removing the notification
     * keys brings each flag back to its default.
     */
    fun clearAll() {
        LiveStreamType.values().forEach { storageFor(it).clearSeen() }
        LiveNotificationType.values().forEach { preferences.removeKey("pref_live_notifications_state_$it") }
    }

    fun isNotificationEnabled(notification: LiveNotificationType): Boolean {
        // With no stored flag, LIVE_STARTED is on and HOUR_TO_LIVE_START is off.
        val default = when (notification) {
            LiveNotificationType.HOUR_TO_LIVE_START -> false
            LiveNotificationType.LIVE_STARTED -> true
        }
        return preferences.getBoolean(notification.notificationPrefsKey(), default)
    }

    fun setNotificationEnabled(notification: LiveNotificationType, enable: Boolean) {
        preferences.putBoolean(notification.notificationPrefsKey(), enable)
    }

    private fun LiveNotificationType.notificationPrefsKey() = "pref_live_notifications_state_" + name
}
