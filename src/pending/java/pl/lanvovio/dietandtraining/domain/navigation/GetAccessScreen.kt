/*
 * Abstract rather than sealed, so subclasses may be declared in any package.
 */
package pl.lanvovio.dietandtraining.domain.navigation

abstract class GetAccessScreen : ActivityScreen()
