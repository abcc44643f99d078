/*
 * Actions the fragment sends to FastingSummaryViewModel.onEvent; only SelectFeedback carries data,
 * the chosen rating.
 */
package fasting.summary

import app.fasting6.FastingRating

sealed class SummaryEvent {

    object ScreenOpened : SummaryEvent()

    object BackClicked : SummaryEvent()

    object ToggleAutostart : SummaryEvent()

    object StartEatingPhase : SummaryEvent()

    object StopFasting : SummaryEvent()

    data class SelectFeedback(val feedback: FastingRating) : SummaryEvent()
}
