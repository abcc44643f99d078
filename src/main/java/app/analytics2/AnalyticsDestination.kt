package app.analytics2

/**
 * The analytics service an event is sent to. STORE is the app's own event store (Firebase).
 */
enum class AnalyticsDestination {
    STORE,
    FACEBOOK,
    APPSFLYER,
}
