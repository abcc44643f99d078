/*
 * Holds a mutable integer total that callers shift by signed deltas.
 */
package counter

data class DeltaCounter(var count: Int = 0) {

    fun addCount(delta: Int) {
        count += delta
    }
}
