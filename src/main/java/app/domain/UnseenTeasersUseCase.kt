/*
 * Returns the repository's active states as the unseen training and non-training teaser flags,
 * through a run that does not suspend.
 */
package app.domain

import javax.inject.Inject
import app.live.repository.LiveRepository

class UnseenTeasersUseCase @Inject constructor(private val repository: LiveRepository) : UseCase<HasUnseenLiveTeasers, Unit>() {

    override fun run(type: Unit): HasUnseenLiveTeasers = repository.getActiveStates()
}
