/*
 * No-parameter use case whose run returns FastingController.observeTimeline() unchanged, a Single
 * emitting IntroData, adding no mapping or scheduling.
 */
package app.usecases

import javax.inject.Inject
import app.domain.NoParamUseCase
import valtaria.FastingController
import io.reactivex.Single
import app.fasting.IntroData

class ObserveStateUseCase @Inject constructor(private val repository: FastingController) : NoParamUseCase<Single<IntroData>>() {

    override public fun run(params: Unit): Single<IntroData> {
        return repository.observeTimeline()
    }
}
