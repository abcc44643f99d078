/*
 * Kinds of payload that AnalyticsEventExtractor can return.
 */
package app.tracking.extras

enum class EventType {
    MINDFULNESS_PLAYER,
    MINDFULNESS_BREATH,
    MINDFULNESS_TAB,
    ACHIEVEMENT_UNLOCKED
}
