/*
 * Exposes the repository's stream of new achievements as a use case that takes no parameters; run
 * ignores its UseCase.None argument and returns fetchNewAchievements as is.
 */
package app.products.usecase

import javax.inject.Inject
import achievements.AchievementRepository
import app.domain.UseCase
import model.Achievement
import io.reactivex.Observable

class GetProductsUseCase
@Inject constructor(private val repository: AchievementRepository)
    : UseCase<Observable<List<Achievement>>, UseCase.None>() {

    override fun run(params: UseCase.None): Observable<List<Achievement>> {
        return repository.fetchNewAchievements()
    }
}
