/*
 * Sets a result or starts the next activity, then finishes; setResult runs before finish so the
 * calling activity receives the result.
 */
package app.extensions

import android.app.Activity
import android.content.Intent

fun Activity.finishWithOk() {
    setResult(Activity.RESULT_OK)
    finish()
}

fun Activity.finishWithResult(intent: Intent) {
    setResult(Activity.RESULT_OK, intent)
    finish()
}

fun Activity.startActivityAndFinish(intent: Intent) {
    startActivity(intent)
    finish()
}
