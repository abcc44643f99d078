/*
 * Lists the two sections the training pager can show.
 */
package app.trainings.sections

enum class SectionType {
    PROGRAMS, SINGLE_WORKOUTS
}
