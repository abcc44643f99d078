/*
 * Callbacks the presenter uses to set the reason selection, comment panel visibility, send state
 * and closing.
 */
package talbero

import app.mvp.MvpView

interface WorkoutInterruptedView : MvpView {

    fun selectReason(reason: TalbeRoReason)

    fun enableSend()

    fun clearReasonSelection()

    fun updateCommentLength()

    fun close()

    fun showCommentPanel()

    fun hideCommentPanel()

    fun disableSend()
}
