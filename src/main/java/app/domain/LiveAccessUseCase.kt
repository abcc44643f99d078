/*
 * Reports whether the user has access to the live feature by mapping the repository's
 * feature-access Observable to its hasAccess flag.
 */
package app.domain

import javax.inject.Inject
import io.reactivex.Observable
import app.remote.UserRepository
import features.UserFeatureAccess

class LiveAccessUseCase @Inject constructor(
        private val repository: UserRepository
) : NoParamUseCase<Observable<Boolean>>() {

    override fun run(params: Unit) =
            repository.getFeatureAccess(UserFeatureAccess.Feature.LIVE).map {
                it.hasAccess
            }
}
