/*
 * Maps each player Category to a fixed integer; because the when has no else, every constant must
 * be listed.
 */
package analytics

import app.mindfulness.MindfulnessPlayerModel.Category

fun Category.analyticId() =
    when (this) {
        Category.MEDITATION -> 0
        Category.SLEEP -> 1
        Category.BREATH -> 2
        Category.NATURE -> 3
        Category.MUSIC -> 4
        Category.PODCAST -> 5
        Category.REEL -> 6
        Category.ARCHIVED_LIVE -> 7
    }
