/*
 * Three levels, easiest first; bindTags lights ordinal plus one indicators.
 */
package app.difficulty

enum class Difficulty {
    EASY,
    MEDIUM,
    HARD
}
