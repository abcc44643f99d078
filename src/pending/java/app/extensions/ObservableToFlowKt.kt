package app.extensions

import kotlinx.coroutines.flow.Flow
import on.b
import io.reactivex.Single

/**
 * Chains v() and then b() on the receiver to produce the Flow.
 */
fun <T> Single<T>.toFlow(): Flow<T> = v().b()
