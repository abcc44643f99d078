/*
 * Carries a signal that a payment succeeded: paymentSuccessNotify pushes Unit into a shared flow
 * built by createConflatedChannel, and collectors read it through paymentSuccess.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import javax.inject.Singleton
import javax.inject.Inject
import app.extensions.createConflatedChannel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
@Singleton

class PaymentRepository @Inject constructor() {
    private val _paymentSuccess: MutableSharedFlow<Unit> = createConflatedChannel()
    val paymentSuccess: Flow<Unit>
        get() = _paymentSuccess

    fun paymentSuccessNotify() {
        _paymentSuccess.tryEmit(Unit)
    }
}
