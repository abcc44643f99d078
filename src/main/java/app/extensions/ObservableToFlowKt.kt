package app.extensions

import kotlinx.coroutines.flow.Flow
import io.reactivex.Single
import kotlinx.coroutines.rx2.asFlow

/**
 * Converts the receiver to an Observable and then to a Flow to produce the Flow.
 */
fun <T : Any> Single<T>.toFlow(): Flow<T> = toObservable().asFlow()
