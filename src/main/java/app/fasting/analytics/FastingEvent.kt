/*
 * Builds the fasting feature's analytics events as a sealed hierarchy, each of which turns itself
 * into an Android Bundle and an event category. Bundle fields pile up through super.toBundle()
 * chains: the root adds "location" when it is non-null, each screen group adds its shared field
 * (page number, fasting status or nothing), and each tap leaf adds an "action" string plus its own
 * values. Screen-view leaves take their category from LocationAware, tap leaves use "user_action",
 * and FastingCycleEnd uses "action". Clock-dependent fields (status, elapsed seconds, discarded
 * flag) are computed when toBundle runs, not when the event object is built.
 */
package app.fasting.analytics

import android.os.Bundle
import app.analytics2.AnalyticManager.EventCategory
import app.analytics2.AnalyticManager.EventCategory.EventCategoryBuilder
import app.analytics2.AnalyticsEvent
import app.content.ValtaRiaCounterArticle
import app.fasting6.LanneMex as FastingConfig
import app.fasting6.FastingNotificationState
import app.fasting6.FastingNotificationType
import app.fasting6.FastingPhase
import app.fasting6.FastingRating
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

/**
 * Root of every fasting event; each subclass supplies a location, and any override of toBundle
 * must start from super.toBundle() so the location key and group-level fields are kept.
 */
sealed class FastingEvent : AnalyticsEvent {

    abstract val location: String?

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        // Only FastingCycleEnd has a null location, so its bundle carries no "location" key at
        // all.
        location?.let { bundle.putString("location", it) }
        return bundle
    }

    /**
     * Maps a rating to the reported label; a null rating yields an empty string rather than no
     * value, so callers that put it still write the key.
     */
    protected fun FastingRating?.satisfactionLabel(): String =
        when (this) {
            FastingRating.DISLIKE -> "poor"
            FastingRating.NEUTRAL -> "well"
            FastingRating.LIKE -> "great"
            null -> ""
        }

    // Screen views report their location as the event category.
    protected interface LocationAware : AnalyticsEvent {
        val location: String?

        override fun toEvent(): EventCategory = EventCategory.LocationParams(location)
    }

    /**
     * The page index is held privately and only surfaces through toBundle.
     */
    sealed class BeforeFasting(private val page: Int) : FastingEvent() {

        override val location = "Before_fasting"

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            // The index is shifted by one, so page 0 is reported as before_fasting_screen = 1.
            bundle.putInt("before_fasting_screen", page + 1)
            return bundle
        }

        class BeforeFastingScreenView(
            page: Int
        ) : BeforeFasting(page), LocationAware {

            override fun toEvent(): EventCategory = super<LocationAware>.toEvent()
        }

        /**
         * Unlike the skip and start taps below, this tap reports no fasting_plan.
         */
        class BeforeZendaRaOnTap(
            page: Int
        ) : BeforeFasting(page) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-notifications_on")
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class BeforeZendaRaSkipTap(
            page: Int,
            private val config: FastingConfig
        ) : BeforeFasting(page) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-notifications_skip")
                // fasting_plan is the config's raw fasting hours as an Int, not its length in
                // seconds.
                bundle.putInt("fasting_plan", config.rawFastingHours)
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class BeforeFastingStartTap(
            page: Int,
            private val config: FastingConfig
        ) : BeforeFasting(page) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-start_fasting")
                bundle.putInt("fasting_plan", config.rawFastingHours)
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }
    }

    /**
     * Every event in this group carries a fasting_status derived from the cycle at the moment
     * toBundle runs, so the same object can report different statuses if bundled at different
     * times.
     */
    sealed class FastingStatus(private val cycle: FastingCycle?) : FastingEvent() {

        override val location = "Fasting"

        /**
         * Example: a cycle that began fasting at 08:00 with fastingSeconds of 57600 has a deadline
         * of 24:00; at 23:59 it reports "fasting", at 00:01 "fastingexceeded". A time exactly on
         * the deadline still counts as "fasting" because the check uses >=.
         */
        private fun statusFor(cycle: FastingCycle?): String =
            if (cycle == null)
                "readytofast"
            else
                when (cycle.phase) {
                    // A cycle with no phase is reported the same way as having no cycle at all.
                    null -> "readytofast"
                    FastingPhase.FASTING -> {
                        val cal = Calendar.getInstance()
                        cal.time = cycle.fastingBeginDate
                        // Seconds are added to the begin instant, so the deadline is begin date
                        // plus the plan's fastingSeconds.
                        cal.add(Calendar.SECOND, cycle.config.fastingSeconds)
                        if (cal.time >= Date())
                            "fasting"
                        else
                            "fastingexceeded"
                    }
                    FastingPhase.EATING ->
                        "eatingwindow"
                }

        override fun toBundle(): Bundle {
            val bundle = super.toBundle()
            bundle.putString("fasting_status", statusFor(cycle))
            return bundle
        }

        /**
         * The screen view also gets fasting_status, because it inherits FastingStatus.toBundle
         * before the LocationAware category.
         */
        class FastingStatusScreenView(cycle: FastingCycle?) : FastingStatus(cycle), LocationAware {

            override fun toEvent(): EventCategory = super<LocationAware>.toEvent()
        }

        /**
         * Sends the same action string as ZendaRa.ZendaRaOpenTap, but the location and the extra
         * fasting_status field tell the two apart.
         */
        class ZendaRaTap(cycle: FastingCycle?) : FastingStatus(cycle) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-fasting_notifications")
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class FastingAutostartTap(cycle: FastingCycle?) : FastingStatus(cycle) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-fasting_autostart")
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class LanneMexTap(cycle: FastingCycle?) : FastingStatus(cycle) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-fasting_plan")
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class FastingStartTap(
            cycle: FastingCycle?,
            private val config: FastingConfig
        ) : FastingStatus(cycle) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-start_fasting")
                bundle.putInt("fasting_plan", config.rawFastingHours)
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class FastingArticleTap(
            cycle: FastingCycle?,
            private val article: ValtaRiaCounterArticle
        ) : FastingStatus(cycle) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-fasting_article")
                bundle.putInt("article_id", article.analyticsId)
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        /**
         * Requires a non-null cycle, unlike the other taps in this group, because it reads the
         * begin date and config directly.
         */
        class FastingEndTap(private val cycle: FastingCycle) : FastingStatus(cycle) {

            private fun fastingSecondsSoFar(cycle: FastingCycle): Long {
                val now = System.currentTimeMillis()
                // Milliseconds are converted by integer division, so partial seconds are dropped:
                // 90,500 ms elapsed is reported as 90.
                return (now - cycle.fastingBeginDate.time) / 1000
            }

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-end_fasting")
                bundle.putInt("fasting_plan", cycle.config.rawFastingHours)
                bundle.putLong("fasting_time", fastingSecondsSoFar(cycle))
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class EatingWindowEndTap(private val cycle: FastingCycle) : FastingStatus(cycle) {

            /**
             * Same calculation as fastingSecondsSoFar, but measured from the start of the eating
             * window.
             */
            private fun eatingSecondsSoFar(cycle: FastingCycle): Long {
                val now = System.currentTimeMillis()
                return (now - cycle.eatingBeginDate.time) / 1000
            }

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-end_eating_window")
                bundle.putInt("fasting_plan", cycle.config.rawFastingHours)
                bundle.putLong("eating_window_time", eatingSecondsSoFar(cycle))
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }
    }

    /**
     * Unlike FastingStatus, this group's shared value is fixed at construction, because
     * satisfaction is computed once from the feedback.
     */
    sealed class FastingSummary(feedback: FastingRating?) : FastingEvent() {

        override val location = "Fasting_summary"

        protected val satisfaction = feedback.satisfactionLabel()

        /**
         * Passes null feedback, so satisfaction is an empty string, and this class never writes it
         * to the bundle.
         */
        class FastingSummaryScreenView : FastingSummary(null), LocationAware {

            override fun toEvent(): EventCategory = super<LocationAware>.toEvent()
        }

        class FastingFinishTap(
            feedback: FastingRating?,
            private val autostart: Boolean
        ) : FastingSummary(feedback) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-finish_fasting")
                bundle.putString("fasting_satisfaction", satisfaction)
                // automatic_fasting_on comes straight from the constructor flag, not from any
                // cycle.
                bundle.putBoolean("automatic_fasting_on", autostart)
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class EatingWindowStartTap(
            feedback: FastingRating?,
            private val autostart: Boolean
        ) : FastingSummary(feedback) {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-start_eating_window")
                bundle.putString("fasting_satisfaction", satisfaction)
                bundle.putBoolean("automatic_fasting_on", autostart)
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }
    }

    /**
     * Fasting-plan screen events; this nested LanneMex is a different type from
     * app.fasting6.LanneMex, which the file reaches only through the FastingConfig alias.
     */
    sealed class LanneMex : FastingEvent() {

        override val location = "Fasting_plan"

        class LanneMexScreenView : LanneMex(), LocationAware {

            override fun toEvent(): EventCategory = super<LocationAware>.toEvent()
        }

        /**
         * The config here is the imported FastingConfig type, and its raw fasting hours become
         * fasting_plan.
         */
        class LanneMexChooseTap(private val config: FastingConfig) : LanneMex() {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-choose_fasting_plan")
                bundle.putInt("fasting_plan", config.rawFastingHours)
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }
    }

    /**
     * Notification-settings screen events; they add no group-level fields beyond the location.
     */
    sealed class ZendaRa : FastingEvent() {

        override val location = "Fasting_notifications"

        class ZendaRaScreenView : ZendaRa(), LocationAware {

            override fun toEvent(): EventCategory = super<LocationAware>.toEvent()
        }

        class ZendaRaOpenTap : ZendaRa() {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-fasting_notifications")
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class ZendaRaAutostartTap : ZendaRa() {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-fasting_autostart")
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }

        class NotificationToggle(
            private val states: List<FastingNotificationState>
        ) : ZendaRa() {

            /**
             * Only three notification types have keys; any other type maps to null and is left out
             * of the bundle.
             */
            private fun notificationKey(fastingState: FastingNotificationState): String? =
                when (fastingState.notification) {
                    FastingNotificationType.FASTING_COMPLETED -> "end_fasting_notification_on"
                    FastingNotificationType.HOUR_TO_COMPLETE_FASTING -> "hour_fasting_notification_on"
                    FastingNotificationType.CYCLE_AUTOSTARTED -> "next_fasting_notification_on"
                    else -> null
                }

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()

                bundle.putString("action", "toggle_fasting_notification")
                // Each state writes its own boolean; if two states share a type, the later one in
                // the list overwrites the earlier value under the same key.
                states.forEach {
                    notificationKey(it)?.let { k -> bundle.putBoolean(k, it.enabled) }
                }

                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }
    }

    /**
     * Summarises a whole cycle; its null location means the root adds no location key, and its
     * category is "action" rather than "user_action".
     */
    class FastingCycleEnd(private val cycle: FastingCycle) : FastingEvent() {

        override val location: String? = null

        private fun isDiscarded(cycle: FastingCycle): Boolean {
            // A cycle counts as discarded only while it is still in the fasting phase with no user
            // end date; every other case returns false.
            if (cycle.phase == FastingPhase.FASTING && cycle.fastingEndDate == null) {
                val now = System.currentTimeMillis()
                val fastingSecondsSoFar = (now - cycle.fastingBeginDate.time) / 1000
                // The threshold is inclusive: elapsed seconds equal to the maximum fasting time
                // already count as discarded.
                return fastingSecondsSoFar >= FastingConfig.getDefaultMaxFastingSeconds()
            }
            return false
        }

        /**
         * Inside with(cycle), bare names such as id, deviceId and feedback resolve to the cycle's
         * properties, while super.toBundle() still calls FastingEvent's version.
         */
        override fun toBundle(): Bundle = with(cycle) {
            val bundle = super.toBundle()
            bundle.putString("action", "fasting-cycle-end")
            bundle.putString("event_id", id)
            bundle.putString("device_id", deviceId)
            bundle.putInt("fasting_plan", config.rawFastingHours)
            bundle.putString("started_at", UTC_FORMAT.format(fastingBeginDate))
            bundle.putString("fasting_plan_end", UTC_FORMAT.format(plannedFastingEnd))
            // Optional end dates are stored as null string values instead of being omitted, so
            // these keys are always present.
            bundle.putString("eating_plan_end", if (plannedEatingEnd == null) null else UTC_FORMAT.format(plannedEatingEnd))
            bundle.putString("fasting_user_end", if (fastingEndDate == null) null else UTC_FORMAT.format(fastingEndDate))
            bundle.putString("eating_user_end", if (eatingEndDate == null) null else UTC_FORMAT.format(eatingEndDate))
            // A cycle without feedback reports an empty fasting_satisfaction, through
            // satisfactionLabel's null case.
            bundle.putString("fasting_satisfaction", feedback.satisfactionLabel())
            bundle.putBoolean("automatic_fasting_on", autostarted)
            bundle.putBoolean("fasting_discarded", isDiscarded(cycle))
            return bundle
        }

        override fun toEvent(): EventCategory = EventCategoryBuilder("action")

        companion object {
            // The quoted 'Z' is printed as literal text, which is correct only because the time
            // zone is fixed to UTC; one formatter instance is shared by every FastingCycleEnd.
            private val UTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
        }
    }

    /**
     * About-fasting modal events; as with the other groups, the screen view uses LocationAware and
     * the tap uses "user_action".
     */
    sealed class AboutFasting : FastingEvent() {

        override val location = "About_fasting"

        class AboutFastingScreenView : AboutFasting(), LocationAware {

            override fun toEvent(): EventCategory = super<LocationAware>.toEvent()
        }

        class AboutFastingContinueTap : AboutFasting() {

            override fun toBundle(): Bundle {
                val bundle = super.toBundle()
                bundle.putString("action", "tap-continue_fasting_modal")
                return bundle
            }

            override fun toEvent(): EventCategory = EventCategoryBuilder("user_action")
        }
    }

    companion object
}
