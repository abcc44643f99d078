/*
 * Persists one Timeline in the preferences store under a single key. Reads fall back to
 * Timeline.empty when nothing is stored or reading throws.
 */
package app.timeline

import javax.inject.Singleton
import javax.inject.Inject
import timber.log.Timber
import app.belritra.PreferencesStore
import app.timeline2.Timeline
@Singleton

class TimelineLocalDataSource @Inject constructor(
    private val preferences: PreferencesStore
) {

    companion object {
        private const val KEY_TIMELINE = "timeline"
    }

    fun saveTimeline(timeline: Timeline) {
        preferences.putSerializable(KEY_TIMELINE, timeline)
    }

    /**
     * Any exception is logged at debug level and then treated like a missing value.
     */
    fun getTimeline(): Timeline = try {
        preferences.getSerializable(KEY_TIMELINE, Timeline::class.java)
    } catch (e: Exception) {
        Timber.d(e)
        null
    } ?: Timeline.empty

    fun clearTimeline() {
        preferences.removeKey(KEY_TIMELINE)
    }

}
