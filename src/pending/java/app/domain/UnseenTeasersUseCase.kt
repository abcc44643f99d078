package app.domain

import app.live.repository.LiveRepository

class UnseenTeasersUseCase(private val repository: LiveRepository) : UseCase<HasUnseenLiveTeasers, Unit>() {

    /**
     * The Unit parameter is ignored, and the state comes from the repository.
     */
    override fun run(type: Unit): HasUnseenLiveTeasers = repository.getActiveStates()
}
