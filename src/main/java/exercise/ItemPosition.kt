package exercise

/**
 * Where an exercise stands in a series of exercises played one after another.
 */
enum class ItemPosition {
    FIRST,
    MIDDLE,
    LAST
}
