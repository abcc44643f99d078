package app.fasting5

import javax.inject.Inject
import app.domain.NoParamUseCase
import app.fasting.FastingCycleCallback
import valtaria.FastingController
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
import io.reactivex.Single

/**
 * Use case for rescheduling fasting notifications after a data refresh.
 * - Refreshes the repository data
 * - Reschedules notifications for the current cycle
 *
 */
class RescheduleZendaRaUseCase @Inject constructor(
    private val repository: FastingController,
    private val notificationScheduler: FastingCycleCallback,
) : NoParamUseCase<Single<Unit>>() {

    override fun run(params: Unit): Single<Unit> {
        val refreshData = repository.observeCompletion()

        // Rescheduling runs in the block given to the refresh result, after refreshData, and that
        // result is returned as Single<Unit>.
        return refreshData.doOnSuccess {
            val currentCycle: FastingCycle? = repository.observeCurrentCycle().value
            // Without a current cycle, nothing is cancelled or scheduled.
            if (currentCycle != null) {
                // The observeIsFasting value is passed on as the refeeding flag.
                val isRefeeding = repository.observeIsFasting().value

                // Cancel and reschedule current cycle
                notificationScheduler.onCycleReset()
                // This runs after onCycleReset, so existing notifications are cleared before new
                // ones are scheduled.
                notificationScheduler.onCycleChanged(currentCycle, isRefeeding)
            }
        }
    }
}
