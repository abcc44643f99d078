package app.difficulty

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import pl.lanvovio.dietandtraining.R

/**
 * The string resource with the difficulty's name.
 */
fun Difficulty.titleRes(): Int = when (this) {
    Difficulty.EASY -> R.string.difficulty_easy
    Difficulty.MEDIUM -> R.string.difficulty_medium
    Difficulty.HARD -> R.string.difficulty_hard
}

/**
 * Shows a program's or workout's difficulty: its name in a text view and its level in a row of
 * indicators.
 */
object DifficultyViews {

    /**
     * The color resource of the difficulty's badge.
     */
    fun color(difficulty: Difficulty): Int = when (difficulty) {
        Difficulty.EASY -> R.color.difficulty_easy
        Difficulty.MEDIUM -> R.color.difficulty_medium
        Difficulty.HARD -> R.color.difficulty_hard
    }

    /**
     * Sets the difficulty's name and hides the view without one; returns the difficulty shown.
     */
    fun bindText(difficulty: Difficulty?, view: TextView): Difficulty? {
        view.isVisible = difficulty != null
        difficulty?.let { view.setText(it.titleRes()) }
        return difficulty
    }

    /**
     * Activates as many indicators in the row as the level has (easy 1, medium 2, hard 3).
     */
    fun bindTags(difficulty: Difficulty, tags: LinearLayout) {
        val level = difficulty.ordinal + 1
        for (index in 0 until tags.childCount) {
            val indicator: View = tags.getChildAt(index)
            indicator.isActivated = index < level
        }
    }
}
