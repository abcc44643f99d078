/*
 * Exposes the controller's current-cycle StateFlow unchanged. A null value is the case that
 * StartFastingCounter answers with TickState.initial() instead of starting a counter.
 */
package app.fasting5

import javax.inject.Inject
import app.domain.NoParamUseCase
import valtaria.FastingController
import kotlinx.coroutines.flow.StateFlow
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

class ObserveFastingCycle @Inject constructor(
    private val repository: FastingController
) : NoParamUseCase<StateFlow<FastingCycle?>>() {

    override fun run(params: Unit): StateFlow<FastingCycle?> {
        return repository.observeCurrentCycle()
    }
}
