package gender

/**
 * The gender as the rest of the app sees it; Unknown stands for no choice made.
 */
enum class GenderModel {
    Female,
    Male,
    Unknown
}
