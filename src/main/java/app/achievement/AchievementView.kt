/*
 * Contract the presenter uses to display a single achievement.
 */
package app.achievement

import app.mvp.MvpView
import model.Achievement

interface AchievementView : MvpView {

    fun showAchievement(achievement: Achievement)
}
