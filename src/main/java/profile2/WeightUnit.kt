/*
 * Weight units for a profile; ProfileData.hasKnownUnit treats UNKNOWN as not known.
 */
package profile2

enum class WeightUnit {
    LB,
    KG,
    UNKNOWN
}
