/*
 * Loads the user's Program and routes the outcome to one of two callbacks. A null result and a
 * repository error both end in onError, so onNext only ever receives a non-null Program.
 */
package app.training.submit

import javax.inject.Inject
import app.domain.UseCase
import app.mapper.TrainingRepository
import app.training4.Program
import io.reactivex.disposables.Disposable

class FetchTrainingsData @Inject constructor(private val trainingsDataService: TrainingRepository) :
    UseCase<Disposable, FetchTrainingsData.FetchTrainingsCallbacks>() {

    /**
     * Bundles the success and failure handlers so they fit the single params slot of UseCase.
     */
    class FetchTrainingsCallbacks(val onNext: (Program) -> Unit, val onError: () -> Unit)

    override fun run(params: FetchTrainingsCallbacks): Disposable {
        return trainingsDataService.fetchUserData({
            when (it) {
                null -> params.onError()
                else -> params.onNext(it)
            }
        }, {
            params.onError()
        })
    }
}
