package app.extensions

import kotlinx.coroutines.flow.Flow
import on.b
import yi.r_2

/**
 * Chains v() and then b() on the receiver to produce the Flow.
 */
fun <T> r_2<T>.toFlow(): Flow<T> = v().b()
