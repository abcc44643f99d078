/*
 * Keeps a first-in, first-out queue of MutationToRepeat entries as a single Gson JSON string in a
 * preferences store. Each operation loads the whole queue, changes it and writes it back. An empty
 * queue deletes the key, so loadQueue returns null instead of an empty queue.
 */
package offline

import javax.inject.Singleton
import javax.inject.Inject
import com.google.gson.Gson
import logging.DebugLog
import app.belritra.PreferencesStore
import com.google.gson.reflect.TypeToken
import java.util.LinkedList
import java.util.Queue

@Singleton
class OfflineStore @Inject constructor(private val preferences: PreferencesStore,
                   private val gson: Gson) {
    fun remove(id: String): Boolean {
        val queue = loadQueue() ?: return false
        val mutationToRemove = queue.find { it.id == id }
        // Removal uses data-class equality, so it removes the first entry equal to the one found
        // by id. If no entry matches, the result is false and nothing is written back.
        val result = mutationToRemove?.let { queue.remove(mutationToRemove) } ?: false

        if (result) {
            DebugLog.log("OfflineStore - mutation $id removed from queue")
            persistQueue(queue)
        }

        return result
    }

    // Captures the generic queue type so the stored JSON can be deserialized.
    private class QueueTypeToken : TypeToken<Queue<MutationToRepeat>>()

    /**
     * Returns null when the key is absent, which is also the state after the last entry is
     * removed.
     */
    fun loadQueue(): Queue<MutationToRepeat>? {
        return if (preferences.contains(MUTATIONS_QUEUE_KEY)) {
            val json = preferences.getString(MUTATIONS_QUEUE_KEY, "")
            gson.fromJson<Queue<MutationToRepeat>>(json, QueueTypeToken().type)
        } else {
            null
        }
    }

    fun enqueue(mutationToRepeat: MutationToRepeat) {
        // Appends at the tail and does not check ids, so enqueueing the same id twice keeps both
        // entries.
        val queue = loadQueue() ?: LinkedList<MutationToRepeat>()
        queue.add(mutationToRepeat)
        persistQueue(queue)
        DebugLog.log("OfflineStore - mutation ${mutationToRepeat.id} queued")
    }

    private fun persistQueue(queue: Queue<MutationToRepeat>) {
        // Deleting the key instead of storing an empty list keeps contains() in loadQueue false
        // for an empty queue.
        if (!queue.isEmpty()) {
            preferences.putString(
                MUTATIONS_QUEUE_KEY,
                gson.toJson(queue)
            )
        } else {
            preferences.removeKey(MUTATIONS_QUEUE_KEY)
        }
    }

    companion object {
        private const val MUTATIONS_QUEUE_KEY = "pref_offline_mutations_queue"
    }

}
