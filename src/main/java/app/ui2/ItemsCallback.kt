/*
 * Receives a loaded list of achievement models in one call.
 */
package app.ui2

import achievement.AchievementModel

interface ItemsCallback {
    fun onItemsLoaded(items: List<AchievementModel>)
}
