/*
 * Destinations held by ScreenMenuItem, which parcels them by constant name.
 */
package app.screen.model

enum class Screen2 {
    MESSAGES,
    ACCESS,
    PRICING,
    TRAINING_REMINDERS,
    INTERMITTENT_FASTING_REMINDERS,
    USER_PROFILE,
    LIVE_REMINDERS
}
