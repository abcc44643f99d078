/*
 * Distinguishes the fasting phase from the eating phase, with no data attached.
 */
package app.fasting6

enum class FastingPhase {
    FASTING, EATING;
}
