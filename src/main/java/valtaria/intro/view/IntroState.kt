/*
 * Screen states: Idle closes the intro, and Loaded carries the data to render.
 */
package valtaria.intro.view

import app.fasting.IntroData

sealed class IntroState {
    object Idle : IntroState()

    class Loaded(val introData: IntroData) : IntroState()
}
