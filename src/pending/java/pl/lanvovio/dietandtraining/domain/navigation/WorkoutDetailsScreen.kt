/*
 * Describes the workout details screen and carries its values two ways: as navigation extras built
 * once in init, and as a Parcelable whose write and read sides must keep the same field order.
 * Optional values use -1 defaults, and the nullable viewerCanStart needs its own encoding in each
 * form.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.os.Parcel
import android.os.Parcelable

data class WorkoutDetailsScreen(
    val workoutId: Int,
    val workoutDate: Long = -1,
    val programId: Int = -1,
    val userWorkoutId: Int = -1,
    val viewerCanStart: Boolean? = null
) : TrainingScreen(), Parcelable {

    /**
     * Assigned in init, since it needs the mapped viewerCanStart value.
     */
    override val extras: Map<String, Any?>

    init {
        // Maps the three-state flag to an Int: true gives 1, false gives 0, null gives -1.
        val viewerCanStartInt = when (viewerCanStart) {
            true -> 1
            false -> 0
            else -> -1
        }
        extras = mapOf(
            "extra_workout_id" to workoutId,
            "extra_workout_date" to workoutDate,
            "extra_program_id" to programId,
            "extra_user_workout_id" to userWorkoutId,
            "extra_viewer_can_start" to viewerCanStartInt,
        )
    }

    override fun describeContents() = 0

    /**
     * Writes fields in the exact order createFromParcel reads them back; changing one side alone
     * would shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(workoutId)
        writeLong(workoutDate)
        writeInt(programId)
        writeInt(userWorkoutId)
        // A leading 0 marks null; otherwise a 1 is followed by the flag itself, so false writes 1
        // then 0.
        if (viewerCanStart == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (viewerCanStart) 1 else 0)
        }
    }

    override fun toString(): String =
        "WorkoutDetailsScreen(id=$workoutId, time=$workoutDate, programId=$programId, userWorkoutId=$userWorkoutId, viewerCanStart=$viewerCanStart)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutDetailsScreen> =
            object : Parcelable.Creator<WorkoutDetailsScreen> {
                // Reads in write order: a flag of 0 yields null, otherwise the next Int decides
                // the value, so 1 then 0 gives false.
                override fun createFromParcel(source: Parcel): WorkoutDetailsScreen = WorkoutDetailsScreen(
                    source.readInt(),
                    source.readLong(),
                    source.readInt(),
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )

                // Creates an array of nulls of the requested size.
                override fun newArray(size: Int): Array<WorkoutDetailsScreen?> = arrayOfNulls(size)
            }
    }
}
