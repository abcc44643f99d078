/*
 * Receives a new weight as a Double, or a reset signal.
 */
package app.ui2

interface WeightListener {
    fun onWeightChanged(weight: Double)
    fun onReset()
}
