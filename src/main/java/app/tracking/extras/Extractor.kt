/*
 * Generic base type with no members; AchievementUnlockedExtractor extends it.
 */
package app.tracking.extras

abstract class Extractor<T>
