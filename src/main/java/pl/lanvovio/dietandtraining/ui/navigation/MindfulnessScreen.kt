/*
 * Declares the mindfulness destinations: details for a content item, full and mini player states
 * built from a player model, a signal to close the mini player, and a category screen. The details
 * and full-player screens set shouldAddToBackStack to false and pick their own slide direction.
 * Details slide left and both full players slide up.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import app.category.Category
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.item.ContentItem
import kotlin.reflect.KClass

sealed class MindfulnessScreen : Screen() {
    data class MindfulnessDetails(
        val item: ContentItem,
    ) : MindfulnessScreen() {
        override val shouldAddToBackStack: Boolean get() = false
        override val animation: Animation2
            get() = Animation2.SLIDE_LEFT
    }

    data class FullPlayer(
        val model: MindfulnessPlayerModel
    ) : MindfulnessScreen() {
        override val shouldAddToBackStack: Boolean get() = false
        override val animation: Animation2
            get() = Animation2.SLIDE_UP
    }

    data class FullPlayerIfPossible(
        val model: MindfulnessPlayerModel
    ) : MindfulnessScreen() {
        override val shouldAddToBackStack: Boolean get() = false
        override val animation: Animation2
            get() = Animation2.SLIDE_UP
    }

    object MiniPlayerClose: MindfulnessScreen()

    data class MiniPlayer(
        val model: MindfulnessPlayerModel,
        val toggleScreen: Boolean = false
    ): MindfulnessScreen()


    /**
     * The tab is held as a KClass, so the screen is selected by Category subtype rather than by a
     * Category instance.
     */
    data class MindfulnessCategoryScreen(
        val tab: KClass<out Category>
    ) : MindfulnessScreen()
}
