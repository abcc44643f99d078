/*
 * Starts the Intent carried by an ActivityRequest and, on RESULT_OK, returns that request string
 * with the result data.
 */
package pl.lanvovio.dietandtraining.core.utils

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.display.IntentResponse

internal class RequestIntentContract : ActivityResultContract<ActivityRequest, IntentResponse?>() {

    companion object {
        // Request of the last launch, handed back together with its result
        private var lastRequest = ""
    }

    override fun createIntent(context: Context, input: ActivityRequest): Intent {
        // The field is in the companion, so every instance shares it and the last launch
        // overwrites it.
        lastRequest = input.request
        return input.intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): IntentResponse? {
        // A cancelled or any other non-OK result gives null, with no data.
        if (resultCode != RESULT_OK) return null
        return IntentResponse(lastRequest, intent)
    }
}
