/*
 * Wraps the repository's markAsSeen call as a use case, passing along the Params ids list, which
 * defaults to null, and returning the resulting Boolean stream.
 */
package app.products.usecase

import javax.inject.Inject
import achievements.AchievementRepository
import app.domain.UseCase
import io.reactivex.Observable

class ProductsExistUseCase
@Inject constructor(private val repository: AchievementRepository)
    : UseCase<Observable<Boolean>, ProductsExistUseCase.Params>() {

    override fun run(params: Params): Observable<Boolean> {
        return repository.markAsSeen(params.ids)
    }

    data class Params(val ids: List<Int>? = null)
}
