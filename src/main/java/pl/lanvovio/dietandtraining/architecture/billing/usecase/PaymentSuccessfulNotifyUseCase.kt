package pl.lanvovio.dietandtraining.architecture.billing.usecase

import javax.inject.Inject
import app.domain.UseCase
import pl.lanvovio.dietandtraining.architecture.billing.PaymentRepository

/**
 * Tells every observer of ObservePaymentSuccessUseCase that a purchase was activated.
 */
class PaymentSuccessfulNotifyUseCase @Inject constructor(private val paymentRepository: PaymentRepository) : UseCase<Unit, Unit>() {
    override fun run(params: Unit) = paymentRepository.paymentSuccessNotify()
}
