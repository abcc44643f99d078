package subscriptions

import io.reactivex.Single
import io.reactivex.disposables.Disposable

object SubscriptionUtils {

    /**
     * Subscribes with both callbacks; the caller keeps the returned disposable.
     */
    fun <T : Any> subscribe(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        single.subscribe({ onSuccess(it) }, { onError(it) })
}
