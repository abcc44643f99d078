/*
 * Connect, check and disconnect operations keyed by an Android Activity.
 */
package fitness

import android.app.Activity

interface ActivityConnector {

    fun connect(activity: Activity)
    fun isConnected(activity: Activity): Boolean
    fun disconnect(activity: Activity)

}
