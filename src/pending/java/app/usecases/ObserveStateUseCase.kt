package app.usecases

import app.domain.NoParamUseCase
import valtaria.FastingController
import io.reactivex.Single
import fasting.FastingEvent

class ObserveStateUseCase(private val repository: FastingController) : NoParamUseCase<Single<FastingEvent>>() {

    override public fun run(params: Unit): Single<FastingEvent> {
        // Hands back the controller's timeline stream as-is; callers subscribe to it themselves.
        return repository.observeTimeline()
    }
}
