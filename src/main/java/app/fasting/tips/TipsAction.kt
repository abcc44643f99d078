/*
 * Inputs the tips screen sends to its view model; only SelectPage carries data.
 */
package app.fasting.tips

sealed class TipsAction {
    object LoadTips : TipsAction()

    object ViewDestroyed : TipsAction()

    class SelectPage(val position: Int) : TipsAction()

    object ConfirmClicked : TipsAction()

    object DeclineClicked : TipsAction()

    object DismissClicked : TipsAction()
}
