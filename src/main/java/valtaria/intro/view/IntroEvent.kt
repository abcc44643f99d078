/*
 * Actions the fragment passes to IntroViewModel.handleEvent.
 */
package valtaria.intro.view

sealed class IntroEvent {
    object Next : IntroEvent()
    object Skip : IntroEvent()
    object Start : IntroEvent()
}
