/*
 * Identifies five trainers, which TrainerData stores as a set of selections.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class Trainer {
    TRAINER_1,
    TRAINER_2,
    TRAINER_3,
    TRAINER_4,
    TRAINER_5
}
