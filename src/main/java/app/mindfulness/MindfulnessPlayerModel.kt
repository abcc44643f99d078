package app.mindfulness

import android.os.Parcelable

interface MindfulnessPlayerModel: Parcelable {
    fun isAutoPlay() : Boolean
    fun getAudio(): String
    fun getImage(): String
    fun getDuration(): Int
    fun getId(): Int
    fun getTitle(): String
    fun getCategory(): Category
    fun getCurrentPosition(): Int
    fun getVideo(): String?

    fun isEpisodic(): Boolean {
        // Both checks list every category with no else branch, so adding a constant makes them
        // fail to compile until they are updated.
        return when(getCategory()) {
            Category.PODCAST, Category.REEL -> true
            Category.MUSIC, Category.MEDITATION, Category.NATURE, Category.SLEEP, Category.BREATH, Category.ARCHIVED_LIVE -> false
        }
    }

    fun isAmbient(): Boolean {
        return when(getCategory()) {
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
             * Matches the name case-insensitively and returns null when nothing matches, where
             * valueOf would throw.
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
