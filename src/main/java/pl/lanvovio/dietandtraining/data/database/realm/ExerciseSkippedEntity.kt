package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmObject

open class ExerciseSkippedEntity : RealmObject() {

    lateinit var exerciseWithDateId: String
    var workoutId: Int = -1
    lateinit var exerciseId: String
    var date: String? = null

    fun init(workoutId: Int, exerciseId: String, date: String?) {
        // A null date becomes the text "null" in this key, so there is one record per workout,
        // exercise and date.
        this.exerciseWithDateId = "$workoutId:$exerciseId:$date"
        this.workoutId = workoutId
        this.exerciseId = exerciseId
        this.date = date
    }
}
