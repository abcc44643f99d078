package intentflow

import android.content.Intent
import app.deeplink.IntentFlowSource
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Reads a Firebase dynamic link out of the launch intent: one value (null when the intent holds
 * none), or nothing when there is no intent or Firebase is not set up.
 */
class DefaultIntentFlowSource : IntentFlowSource {

    override fun parseIntent(intent: Intent?): Flow<PendingDynamicLinkData?> {
        if (intent == null) return emptyFlow()
        val dynamicLinks = try {
            FirebaseDynamicLinks.getInstance()
        } catch (notInitialised: IllegalStateException) {
            return emptyFlow()
        }
        return callbackFlow {
            dynamicLinks.getDynamicLink(intent)
                .addOnSuccessListener { link ->
                    trySend(link)
                    close()
                }
                .addOnFailureListener { close() }
            awaitClose()
        }
    }
}
