/*
 * Asks for one runtime permission through the registry and forwards the granted flag to func. The
 * launcher is registered in onCreate, so launch works only after the observer's lifecycle has
 * reached created.
 */
package pl.lanvovio.dietandtraining.core.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionResultObserver(
    private val registry: ActivityResultRegistry,
    private val uniqueKey: String,
    private val func: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    private lateinit var resultLauncher: ActivityResultLauncher<String>

    private fun onResult(granted: Boolean) {
        func(granted)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Binds the callback to the owner's lifecycle; launch throws before this runs, because
        // resultLauncher is lateinit.
        resultLauncher = registry.register(uniqueKey, owner, ActivityResultContracts.RequestPermission(), ::onResult)
    }

    fun launch(permission: String) {
        resultLauncher.launch(permission)
    }
}
