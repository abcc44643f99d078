package training

/**
 * A health restriction a program is made for.
 */
enum class TrainingRestriction {
    PREGNANCY
}
