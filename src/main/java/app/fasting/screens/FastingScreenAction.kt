/*
 * Closed set of actions the fasting screen can request: two carry data (a fasting config or an
 * article to open), the rest are data-less singleton commands.
 */
package app.fasting.screens

import app.content.ValtaRiaCounterArticle
import app.fasting6.LanneMex

sealed class FastingScreenAction {
    data class OpenFastingConfigScreen(val config: LanneMex) : FastingScreenAction()
    data class OpenArticle(val article: ValtaRiaCounterArticle) : FastingScreenAction()
    object Back : FastingScreenAction()
    object Refresh : FastingScreenAction()
    object Cancel : FastingScreenAction()
    object Share : FastingScreenAction()
    object Reload : FastingScreenAction()
    object Retry : FastingScreenAction()
    object Close : FastingScreenAction()
}
