package pl.lanvovio.dietandtraining.architecture.billing

import app.extensions.createConflatedChannel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PaymentRepository {
    private val _paymentSuccess: MutableSharedFlow<Unit> = createConflatedChannel()
    val paymentSuccess: Flow<Unit>
        get() = _paymentSuccess

    fun paymentSuccessNotify() {
        // tryEmit never suspends, so this works outside coroutines. It returns false instead of
        // waiting when the buffer cannot accept the value.
        _paymentSuccess.tryEmit(Unit)
    }
}
