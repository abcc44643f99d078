/*
 * Fifteen diet variants followed by UNSELECTED; reordering the entries changes each entry's
 * ordinal value.
 */
package pl.lanvovio.dietandtraining.questions.data.model

enum class DietType {
    BUDGET_FRIENDLY,
    CLASSIC,
    HIGH_PROTEIN,
    HIGH_PROTEIN_2,
    HIGH_PROTEIN_VEGE,
    VEGETARIAN,
    LOW_IG,
    SMART,
    VEGAN,
    GLP1,
    COMFORT,
    GLUTEN_FREE,
    SIMPLE,
    INSTANT,
    ANTI_YOYO,
    UNSELECTED,
}
