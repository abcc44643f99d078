/*
 * Three satisfaction answers, which the analytics events encode as 0, 1 and 2.
 */
package app.lorvelia

enum class Satisfaction {

    DISLIKE, NEUTRAL, LIKE
}
