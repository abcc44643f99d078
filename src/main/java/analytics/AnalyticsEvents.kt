/*
 * Builds analytics events for the player and exercise screens from a player Category and an item
 * id. Each class's toBundle starts from the default AnalyticsEvent bundle via super and then adds
 * its own keys, so base keys appear in every subclass bundle. Each toEvent returns either a
 * LocationParams built from the screen location or a "user_action" EventCategoryBuilder.
 * ExerciseEvent and EpisodeEvent hold the shared keys, and the companion's exerciseName supplies
 * the location string for both.
 */
package analytics

import android.os.Bundle
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import app.mindfulness.MindfulnessPlayerModel.Category

interface AnalyticsEvents {

    /**
     * Writes location, the item id under both balance_id and episode_id, and the numeric category
     * as balance_type. selected_time and music_muted are written only when they are non-null, so
     * subclasses that pass null leave those keys out entirely.
     */
    abstract class ExerciseEvent(
        category: Category,
        private val itemId: Int,
        private val selectedTime: Int?,
        private val musicMuted: Boolean?
    ) : AnalyticsEvent {

        /**
         * For example, BREATH maps to 2 in analyticId, so balance_type is 2.
         */
        private val analyticId = category.analyticId()

        /**
         * Protected so subclasses can reuse it as the LocationParams value in toEvent.
         */
        protected val location = category.exerciseName()

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("location", location)
            bundle.putInt("balance_id", itemId)
            bundle.putInt("episode_id", itemId)
            bundle.putInt("balance_type", analyticId)

            // A null value omits the key rather than writing a default.
            selectedTime?.let {
                bundle.putInt("selected_time", selectedTime)
            }
            musicMuted?.let {
                bundle.putBoolean("music_muted", musicMuted)
            }
            return bundle
        }
    }

    /**
     * Unlike the tap events, this is reported as LocationParams rather than user_action. For
     * example, a BREATH item in PLAY gives location "Breathe_exercise" and balance_phase "play".
     */
    class PhaseEvent constructor(
        category: Category,
        itemId: Int,
        private val phase: PlaybackPhase
    ) : ExerciseEvent(category, itemId, null, null) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("balance_phase", phase.key)
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams(location)
    }

    /**
     * The only subclass that forwards both selectedTime and musicMuted to the base.
     */
    class StartExerciseEvent(
        category: Category,
        itemId: Int,
        selectedTime: Int?,
        musicMuted: Boolean?
    ) : ExerciseEvent(category, itemId, selectedTime, musicMuted) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("action", "tap-start-exercise")
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }

    class PauseEvent(category: Category, itemId: Int, private val paused: Boolean) :
        ExerciseEvent(category, itemId, null, null) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("action", "tap-pause")
            bundle.putBoolean("paused", paused)
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }

    class LoopEvent(category: Category, itemId: Int, private val loopEnabled: Boolean) :
        ExerciseEvent(category, itemId, null, null) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("action", "tap-loop")
            bundle.putBoolean("balance_looped", loopEnabled)
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }

    /**
     * The mute state travels through the base's musicMuted, so it lands under music_muted with no
     * extra key here.
     */
    class MuteEvent(category: Category, itemId: Int, musicMuted: Boolean) :
        ExerciseEvent(category, itemId, null, musicMuted) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("action", "tap-mute")
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }

    class BreathingInstructionsEvent(category: Category, itemId: Int) : ExerciseEvent(category, itemId, null, null) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("action", "tap-breathing_instructions")
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")

    }

    /**
     * A lighter base for episode progress: it writes only location and episode_id, with no
     * balance_* keys, and fixes toEvent to user_action for every subclass.
     */
    abstract class EpisodeEvent(category: Category, private val itemId: Int) : AnalyticsEvent {

        protected val location = category.exerciseName()

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("location", location)
            bundle.putInt("episode_id", itemId)
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.EventCategoryBuilder("user_action")
    }

    class ListenedRatioEvent(category: Category, private val itemId: Int, private val ratio: Float) :
        EpisodeEvent(category, itemId) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putFloat("listened_ratio", ratio)
            return bundle
        }
    }

    /**
     * The progress value is written as-is under listened_time.
     */
    class ListenedTimeEvent(category: Category, itemId: Int, private val currentProgress: Int) :
        EpisodeEvent(category, itemId) {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putInt("listened_time", currentProgress)
            return bundle
        }
    }

    /**
     * Extends neither base, so its bundle carries episode_id but no location key; the location is
     * sent only through toEvent.
     */
    class PreEpisodeEvent(private val category: Category, private val itemId: Int) : AnalyticsEvent {

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putInt("episode_id", itemId)
            return bundle
        }

        override fun toEvent(): AnalyticManager.EventCategory {
            // only podcasts and reels have a pre-episode screen
            val location = when (category) {
                Category.PODCAST -> "Podcast_pre_episode"
                Category.REEL -> "Reels_pre_episode"
                else -> ""
            }
            return AnalyticManager.EventCategory.LocationParams(location)
        }
    }

    /**
     * A stateless singleton whose bundle is just the default one, with a fixed location.
     */
    object BreatheInstructionsEvent : AnalyticsEvent {

        override fun toBundle() = super.toBundle()

        override fun toEvent(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams("Breathe_instructions")
    }

    /**
     * exerciseName's when has no else branch, so any new Category constant fails to compile until
     * it is mapped here.
     */
    companion object ExerciseNames {

        fun Category.exerciseName() = when (this) {
            Category.MEDITATION -> "Meditation_exercise"
            Category.MUSIC -> "Music_exercise"
            Category.NATURE -> "Nature_exercise"
            Category.SLEEP -> "Sleep_exercise"
            Category.BREATH -> "Breathe_exercise"
            Category.PODCAST -> "Podcast_episode"
            Category.REEL -> "Reels_episode"
            Category.ARCHIVED_LIVE -> "Live_exercise"
        }
    }
}
