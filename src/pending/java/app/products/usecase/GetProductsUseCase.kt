package app.products.usecase

import achievements.AchievementRepository
import app.domain.UseCase
import model.Achievement
import source.LiveAccessSource

/**
 * Takes no input and passes the repository's source through unchanged, so callers observe it
 * directly.
 */
class GetProductsUseCase
constructor(private val repository: AchievementRepository)
    : UseCase<LiveAccessSource<List<Achievement>>, UseCase.None>() {

    // params is UseCase.None and is ignored.
    override fun run(params: UseCase.None): LiveAccessSource<List<Achievement>> {
        return repository.fetchNewAchievements()
    }
}
