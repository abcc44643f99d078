package app.deeplink

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

interface IntentFlowSource {

	/**
	 * A null intent is accepted, and the result is a stream of the links the intent carries.
	 */
	fun parseIntent(intent: Intent?): Flow<PendingDynamicLinkData?>
}
