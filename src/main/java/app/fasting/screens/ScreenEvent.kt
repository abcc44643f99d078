/*
 * Closed set of events the screen can report: a paywall result code, a selected article, and six
 * data-less signals.
 */
package app.fasting.screens

import app.content.ValtaRiaCounterArticle

sealed class ScreenEvent {
    data class OnPaywallResult(val resultCode: Int) : ScreenEvent()
    data class OnSelectArticle(val article: ValtaRiaCounterArticle) : ScreenEvent()
    object Back : ScreenEvent()
    object Shown : ScreenEvent()
    object Dismissed : ScreenEvent()
    object Refreshed : ScreenEvent()
    object Retried : ScreenEvent()
    object Started : ScreenEvent()
}
