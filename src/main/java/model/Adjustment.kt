/*
 * Two adjustment directions, which TrainingInfo maps to label string resources.
 */
package model

enum class Adjustment {
    EASIER,
    HARDER
}
