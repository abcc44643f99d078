/*
 * Requests a runtime permission for a fragment. A permission already granted reports true at once,
 * and a case needing a rationale goes to the caller's handler, which launches the request by
 * default. Otherwise the system dialog opens.
 */
package app.notifications2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionRequester(
        fragment: Fragment
) {
    private val activityProvider: () -> Activity = { fragment.requireActivity() }

    private lateinit var onResult: (isGranted: Boolean) -> Unit

    /**
     * AndroidX requires registering before the fragment is started, so build this object during
     * fragment initialization.
     */
    private val permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) {
        onResult(it)
    }

    fun request(
            permission: String,
            onShowRequestResultRationale: (permission: String) -> Unit = permissionLauncher::launch,
            onResult: (isGranted: Boolean) -> Unit = fun(isGranted: Boolean) {}
    ) {
        // Launcher results go to the latest stored callback, so overlapping requests all report to
        // the last caller.
        this@PermissionRequester.onResult = onResult

        when {
            ContextCompat.checkSelfPermission(activityProvider(), permission) ==
                    PackageManager.PERMISSION_GRANTED -> onResult.invoke(true)
            ActivityCompat.shouldShowRequestPermissionRationale(activityProvider(), permission) -> onShowRequestResultRationale(permission)
            else -> permissionLauncher.launch(permission)
        }
    }
}
