/*
 * Distinguishes two trainer card layouts: a vertical image and a round image.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class TrainerCardType {
    VerticalImage,
    RoundImage
}
