/*
 * Holds one queued mutation as a string payload plus a class name, with attemptCount starting at
 * zero.
 */
package offline

data class MutationToRepeat(val id: String,
                            val data: String,
                            val clazzName: String,
                            val attemptCount: Int = 0)
