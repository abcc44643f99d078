/*
 * Models a workout entry in one of three states that share a title, an optional image and an
 * optional difficulty. Each subclass adds its own counts, and since the class is sealed, a when
 * over WorkoutItem can cover all three states without an else branch.
 */
package app.timer.ui

import app.difficulty.Difficulty

sealed class WorkoutItem(
    val title: String,
    val image: String?,
    val difficulty: Difficulty?,
) {
    class Scheduled(
        title: String,
        image: String?,
        difficulty: Difficulty?,
        val exercises: Int,
        val durationInMinutes: Int,
    ) : WorkoutItem(title, image, difficulty)

    class Ongoing(
        title: String,
        image: String?,
        difficulty: Difficulty?,
        val remainingTimeInMinutes: Int,
    ) : WorkoutItem(title, image, difficulty)

    /**
     * The total time here is in seconds, while the other states use minutes.
     */
    class Completed(
        title: String,
        image: String?,
        difficulty: Difficulty?,
        val exercises: Int,
        val totalTimeInSeconds: Int,
        val kcal: Int,
    ) : WorkoutItem(title, image, difficulty)
}
