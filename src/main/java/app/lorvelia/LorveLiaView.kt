/*
 * Lists the screen operations the review fragment implements: choosing and clearing options,
 * revealing steps, enabling submit and closing.
 */
package app.lorvelia

import app.mvp.MvpView

interface LorveLiaView : MvpView {

    fun closeReview()
    fun selectChallenge(challenge: WorkoutChallenge)
    fun resetChallengeOptions()
    fun enableSubmit()
    fun hideHeader()
    fun selectSatisfaction(satisfaction: Satisfaction)
    fun clearSatisfaction()
    fun showSatisfactionStep()
    fun showCommentInput()
    fun updateCommentLength()
}
