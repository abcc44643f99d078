package app.usecases

import app.domain.NoParamUseCase
import valtaria.FastingController
import yi.r_2
import fasting.FastingEvent

class ObserveStateUseCase(private val repository: FastingController) : NoParamUseCase<r_2<FastingEvent>>() {

    override public fun run(params: Unit): r_2<FastingEvent> {
        // Hands back the controller's timeline stream as-is; callers subscribe to it themselves.
        return repository.observeTimeline()
    }
}
