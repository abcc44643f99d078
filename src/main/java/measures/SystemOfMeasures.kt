package measures

/**
 * The unit system a number was entered in: metric (cm, kg) or imperial (in, lb).
 */
enum class SystemOfMeasures {
    METRIC,
    IMPERIAL
}
