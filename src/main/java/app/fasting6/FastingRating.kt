/*
 * Three-value rating declared in the order DISLIKE, NEUTRAL, LIKE.
 */
package app.fasting6

enum class FastingRating {
    DISLIKE, NEUTRAL, LIKE
}
