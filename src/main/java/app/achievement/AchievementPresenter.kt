/*
 * Picks the lowest-id achievement to display, reports every achievement sharing its group as seen
 * through the use case, and tracks analytics events for completion and taps.
 */
package app.achievement

import javax.inject.Inject
import android.os.Handler
import android.os.Looper
import app.mvp.BasePresenter
import app.products.usecase.ProductsExistUseCase
import model.Achievement

class AchievementPresenter @Inject constructor(private val sendAchievementSeen: ProductsExistUseCase) : BasePresenter<AchievementView>() {

    /**
     * Sorted by id and shrunk as groups are shown; reading it before showAchievements runs throws,
     * since it is lateinit.
     */
    lateinit var achievementsLeftToShow: List<Achievement>
        private set

    fun pause() {

    }

    fun trackTapAchievements() {
        trackEventDefault(TapAchievementsAction)
    }

    private fun markAchievementSeen(achievement: Achievement) {
        trackEventDefault(AchievementCompletedEvent(achievement.name))
    }

    private fun sendSeenAndRemoveLeft(achievements: List<Achievement>, achievement: Achievement) {
        val filteredIds = achievements.filter {
            achievement.groupIdentifier == it.groupIdentifier
        }
        // Achievements without a userAchievementId are left out of the request but still removed
        // below.
        val ids = filteredIds
                .mapNotNull { it.userAchievementId }
        sendAchievementSeen.run(
                ProductsExistUseCase.Params(ids)
        ).subscribe().addDisposable()

        achievementsLeftToShow = achievementsLeftToShow.filter { it !in filteredIds }
    }

    fun showAchievements(achievements: List<Achievement>) {
        achievementsLeftToShow = achievements.sortedBy { it.id }
        // first() throws on an empty list; for ids 5, 2, 9 the id-2 achievement is shown.
        val achievement = achievementsLeftToShow.first()
        view?.showAchievement(achievement)
        sendSeenAndRemoveLeft(achievements, achievement)
        Handler(Looper.getMainLooper()).postDelayed({
            markAchievementSeen(achievement)
        }, 250)
    }
}
