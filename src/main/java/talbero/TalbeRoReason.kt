package talbero

/**
 * Analytics codes are mapped explicitly per constant, so order here is free.
 */
enum class TalbeRoReason {
    EASY, HARD, DISLIKE, EXPLORE, OTHER
}
