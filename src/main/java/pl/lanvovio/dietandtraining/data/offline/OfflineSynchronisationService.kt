/*
 * Background job that replays mutations stored while offline. It loads the queued entries and
 * removes each from the store. It then rebuilds the mutation from its JSON and class name and
 * sends it through the Apollo client. A failed send puts the same entry back in the queue, and a
 * completed one is only logged. Injection happens in onCreate, so the store, mapper and client are
 * set before onHandleWork runs.
 */
package pl.lanvovio.dietandtraining.data.offline

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import pl.lanvovio.dietandtraining.App
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlin.reflect.full.functions
import kotlin.reflect.full.instanceParameter
import com.apollographql.apollo.api.Mutation
import network.executeSilently
import app.json.JsonMapper
import offline.MutationToRepeat
import offline.OfflineStore
import com.apollographql.apollo.ApolloClient
import timber.log.Timber

class OfflineSynchronisationService : JobIntentService() {
    @Inject
    lateinit var offlineStore: OfflineStore

    @Inject
    lateinit var jsonSerialization: JsonMapper

    @Inject
    lateinit var api: ApolloClient

    override fun onCreate() {
        super.onCreate()
        App.component
            .inject(this)
    }

    // Calls the data class's generated copy() with default arguments only.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> T.clone(): T {
        // Reflection on copy needs a data class, so any other type is printed and rejected with an
        // Error.
        if (!this::class.isData) {
            println(this)
            throw Error("clone is only supported for data classes")
        }
        val copy = this::class.functions.first { it.name == "copy" }
        val instanceParameter = copy.instanceParameter!!
        return copy.callBy(mapOf(instanceParameter to this)) as T
    }

    override fun onHandleWork(intent: Intent) {
        val queries: Iterable<MutationToRepeat>?

        queries = offlineStore.loadQueue()

        // Each entry leaves the store before it is sent, so only the doOnError branch brings it
        // back.
        queries?.forEach { mutation ->
            offlineStore.remove(mutation.id)

            val item = jsonSerialization.fromJson(mutation.data, TypeToken.get(Class.forName(mutation.clazzName)))
            // An entry that deserialises to null is dropped for good, because it was already
            // removed.
            if (item == null) return@forEach
            val query = item.clone()

            api.mutate(query as Mutation<*, *, *>)
                .executeSilently()
                .doOnError {
                    // The id, JSON and class name are re-queued unchanged, so the next run retries
                    // the same mutation.
                    offlineStore.enqueue(
                        MutationToRepeat(mutation.id, (mutation.data), mutation.clazzName)
                    )
                }
                .doOnComplete {
                    Timber.e("${this.javaClass.simpleName} has synchronised ${mutation.id}")
                }
                .subscribe()
        }
    }

    companion object {
        /**
         * Job id 1000 ties every enqueued intent to this one service.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(
                context,
                OfflineSynchronisationService::class.java,
                1000,
                work
            )
        }
    }
}
