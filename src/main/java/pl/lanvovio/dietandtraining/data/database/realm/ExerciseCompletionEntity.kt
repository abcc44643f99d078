/*
 * Records that one exercise of a workout was completed on a given date, with one row for each
 * combination of workout, exercise and date.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class ExerciseCompletionEntity : RealmObject() {
    @PrimaryKey lateinit var exerciseWithDateId: String
    @Index lateinit var exerciseId: String
    @Index var workoutId: Int = -1
    @Index var date: String? = null

    fun init(workoutId: Int, exerciseId: String, date: String?) {
        // Builds the composite key: workoutId 12, exerciseId a7 and a null date give 12:a7:null.
        // init must run before saving, because the lateinit fields are set only here.
        this.exerciseWithDateId = "$workoutId:$exerciseId:$date"
        this.workoutId = workoutId
        this.exerciseId = exerciseId
        this.date = date
    }
}
