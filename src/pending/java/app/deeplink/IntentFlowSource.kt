package app.deeplink

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import navigation.Destination

interface IntentFlowSource {

	/**
	 * A null intent is accepted, and the result is a stream of destinations.
	 */
	fun parseIntent(intent: Intent?): Flow<Destination>
}
