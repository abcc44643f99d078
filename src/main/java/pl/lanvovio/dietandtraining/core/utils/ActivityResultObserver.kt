/*
 * In onCreate, registers a launcher that starts the Intent of an ActivityRequest and passes each
 * non-null IntentResponse to func. Calls to launch must come after onCreate.
 */
package pl.lanvovio.dietandtraining.core.utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.display.IntentResponse

class ActivityResultObserver (
    private val registry: ActivityResultRegistry,
    private val uniqueKey: String,
    private val func: (IntentResponse) -> Unit
) : DefaultLifecycleObserver {

    private lateinit var resultLauncher: ActivityResultLauncher<ActivityRequest>

    /**
     * A null result, which the contract returns for any non-OK result code, is dropped without
     * calling func.
     */
    private fun onResult(response: IntentResponse?) = response?.let(func) ?: Unit

    override fun onCreate(owner: LifecycleOwner) {
        // Binds the callback to the owner's lifecycle; launch throws before this runs, because
        // resultLauncher is lateinit.
        resultLauncher = registry.register(uniqueKey, owner, RequestIntentContract(), ::onResult)
    }

    fun launch(request: String, intent: Intent) {
        resultLauncher.launch(ActivityRequest(request, intent))
    }
}
