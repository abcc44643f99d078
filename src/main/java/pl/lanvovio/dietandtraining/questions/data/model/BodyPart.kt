/*
 * Four selectable body areas, with no entry standing for an empty choice.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class BodyPart {
    Chest,

    ArmsAndBack,

    Belly,

    ButtsAndLegs,
    ;
}
