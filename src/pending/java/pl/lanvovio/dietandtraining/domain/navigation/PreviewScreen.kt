/*
 * Abstract base for preview screens that adds nothing to ActivityScreen.
 */
package pl.lanvovio.dietandtraining.domain.navigation

internal abstract class PreviewScreen : ActivityScreen()
