/*
 * Abstract base that groups meal screens under ActivityScreen and adds nothing.
 */
package pl.lanvovio.dietandtraining.domain.navigation

internal abstract class MealsScreen : ActivityScreen()
