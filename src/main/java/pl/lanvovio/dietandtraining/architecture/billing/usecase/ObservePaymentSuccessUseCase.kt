/*
 * Returns the repository's payment success flow unchanged. The use case adds no filtering, so what
 * collectors see depends only on that flow.
 */
package pl.lanvovio.dietandtraining.architecture.billing.usecase

import javax.inject.Inject
import app.domain.UseCase
import kotlinx.coroutines.flow.Flow
import pl.lanvovio.dietandtraining.architecture.billing.PaymentRepository

/**
 * Emits once for each purchase activated after collection starts.
 */
class ObservePaymentSuccessUseCase @Inject constructor(private val paymentRepository: PaymentRepository) : UseCase<Flow<Unit>, Unit>() {
    override fun run(params: Unit): Flow<Unit> = paymentRepository.paymentSuccess
}
