/*
 * Closed set of dashboard intents: the singletons carry no data, while the date, timeline and
 * program actions each carry the value they act on.
 */
package dashboard2

import calendar.DateItem
import java.time.LocalDate
import app.timeline2.Timeline

sealed class DashboardAction {
    object Reload : DashboardAction()
    object AvatarClicked : DashboardAction()
    class SelectDate(val date: DateItem) : DashboardAction()
    class SetCurrentDate(val date: LocalDate) : DashboardAction()
    data class UpdateTimeline(val timeline: Timeline) : DashboardAction()

    /**
     * Program actions identify their program by id only.
     */
    data class OnProgramEndedOpenRestartProgramSettings(val programId: Int): DashboardAction()
    data class ShowEndProgramScreen(val programId: Int): DashboardAction()
    object Dismiss : DashboardAction()
}
