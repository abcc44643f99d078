/*
 * Defines the values every playable mindfulness item exposes and derives classification flags from
 * its Category. isEpisodic and isAmbient use exhaustive when expressions with no else branch, so a
 * new Category constant fails compilation until both handle it.
 */
package app.mindfulness

import android.os.Parcelable

interface MindfulnessPlayerModel: Parcelable {
    val autoPlay: Boolean
    val audio: String
    val image: String
    val duration: Int
    val id: Int
    val title: String
    val category: Category
    val currentPosition: Int
    val video: String?

    val isAutoPlay: Boolean get() = autoPlay

    val isEpisodic: Boolean get() {
        return when(category) {
            Category.PODCAST, Category.REEL -> true
            Category.MUSIC, Category.MEDITATION, Category.NATURE, Category.SLEEP, Category.BREATH, Category.ARCHIVED_LIVE -> false
        }
    }

    val isAmbient: Boolean get() {
        return when(category) {
            Category.MUSIC, Category.NATURE, Category.SLEEP -> true
            Category.MEDITATION, Category.BREATH, Category.PODCAST, Category.REEL, Category.ARCHIVED_LIVE -> false
        }
    }

    enum class Category {
        MEDITATION,
        MUSIC,
        NATURE,
        SLEEP,
        BREATH,
        PODCAST,
        REEL,
        ARCHIVED_LIVE;

        companion object {
            /**
             * Matching ignores case, so "sleep" gives SLEEP. Unlike valueOf, an unknown name
             * returns null instead of throwing.
             */
            fun fromName(name: String): Category? {
                values().forEach {
                    if (it.name.equals(name, true)) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
