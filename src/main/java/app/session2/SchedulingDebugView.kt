/*
 * Prompt callbacks DebugPresenter triggers from its scheduling debug actions.
 */
package app.session2

interface SchedulingDebugView {

    fun showSchedulePrompt()

    fun showNotificationPrompt()

    fun showTrainingPrompt()

    fun showLivePrompt()

    fun showCalendarPrompt()
}
