/*
 * Declares how to launch an activity, build its intent, read its result and observe whether
 * launching is enabled.
 */
package app.launch

import android.content.Context
import android.content.Intent
import io.reactivex.Observable

interface ActivityLauncher {

    fun launch(context: Context)

    fun createIntent(): Intent

    fun extractResult(data: Intent?): String?

    fun observeEnabled(): Observable<Boolean>
}
