/*
 * Keeps per-stream seen ids and ended timestamps in preferences. Keys are built from the
 * subclass's keyPrefix, so different subclasses do not share entries. All seen ids sit in one
 * string set, while each ended stream gets its own long key with the stream id appended.
 */
package live

import app.belritra.PreferencesStore
import java.util.Date

abstract class LiveSharedPreferenceStorage(private val preferences: PreferencesStore) {
    abstract val keyPrefix: String
    private val endedKey get() = keyPrefix + "-ended-lives"
    private val seenKey get() = keyPrefix + "-seen-lives"

    private val seenIds
        get() = preferences.getStringSet(seenKey, emptySet())
    fun isSeen(id: String) = seenIds.contains(id)

    // A stored end mark counts only for a limited time; a stale one is removed.
    fun isEnded(streamId: Int) = preferences.getLong(endedKey + streamId, 0)
        .let { endedAt ->
            (endedAt + LIVE_STREAM_DURATION > Date().time).also { ended ->
                if (!ended && endedAt != 0L) {
                    // An unset key reads as 0, which is neither counted as ended nor removed.
                    preferences.removeKey(endedKey + streamId)
                }
            }
        }

    fun clearSeen() = preferences.removeKey(seenKey)

    /**
     * Stores the current time. A stream marked at time t counts as ended until t + 300000 ms.
     */
    fun markEnded(id: Int) = preferences.putLong(endedKey + id, Date().time)

    /**
     * The whole set is rewritten each time: the stored set plus the new id.
     */
    fun markSeen(id: String) = preferences.putStringSet(seenKey, seenIds + id)

    companion object {
        // in milliseconds
        private const val LIVE_STREAM_DURATION = 300_000L
    }
}
