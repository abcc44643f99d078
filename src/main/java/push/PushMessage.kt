package push

import android.os.Bundle

/**
 * A push as the handlers see it: the visible texts, the data map and the whole payload as extras.
 */
data class PushMessage(
    val title: String?,
    val body: String?,
    val data: Map<String, String>,
    val remoteMessagePayload: Bundle,
)
