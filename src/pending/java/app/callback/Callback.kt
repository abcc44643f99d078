/*
 * A single-method listener that receives an Outcome through onResult.
 */
package app.callback

import app.outcome.Outcome

interface Callback {
    fun onResult(result: Outcome)
}
