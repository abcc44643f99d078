/*
 * Abstract rather than sealed, so volume tracker destinations may subclass it from any package.
 */
package pl.lanvovio.dietandtraining.domain.navigation

abstract class VolumeTrackerActivityScreen : ActivityScreen()
