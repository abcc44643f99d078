/*
 * Holds a training program's metadata, derives minute durations and a days-per-week text from it,
 * and writes itself to an Android Parcel. MetadataCreator reads the fields back in exactly the
 * order writeToParcel writes them. A nullable enum is stored as a 0/1 flag followed by its name.
 * Each list is stored as a count followed by its elements, written inline by their own
 * writeToParcel. Any change to one side of this format must be made to the other.
 */
package app.training4

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import app.difficulty.Difficulty
import training.TrainingRestriction
import exercise.Equipment

data class Program(
    val id: Int,
    val name: String,
    val description: String,
    val type: TrainingType,
    val image: String,
    val minDaysPerWeek: Int,
    val maxDaysPerWeek: Int,
    private val lengthWeeks: TrainingProgramLength,
    private val averageDuration: Int, // seconds
    private val maxDurationSeconds: Int,
    val restriction: TrainingRestriction?,
    val difficulty: Difficulty?,
    val instructors: List<TrainingInstructor>,
    val tags: List<ProgramTag>,
    val labels: List<TrainingProgramLabel>,
    val equipment: List<Equipment>
) : Parcelable {

    /**
     * The week range is private and exposed only through this getter.
     */
    fun getLength() = lengthWeeks

    /**
     * Rounds up to whole minutes, so 61 seconds gives 2, 120 gives 2 and 0 gives 0.
     */
    fun getMaxDurationMinutes(): Int {
        return Math.ceil(maxDurationSeconds.toDouble() / 60).toInt()
    }

    /**
     * Uses the same rounding up, so an average of 90 seconds gives 2 minutes.
     */
    fun getAverageDurationMinutes(): Int {
        return Math.ceil(averageDuration.toDouble() / 60).toInt()
    }

    /**
     * Equal bounds give a single number such as "3", and different bounds give a range such as
     * "2-4", formatted with the default locale.
     */
    val daysPerWeekText: String
        get() = if (minDaysPerWeek == maxDaysPerWeek) {
            "$minDaysPerWeek"
        } else {
            String.format(Locale.getDefault(), "%d-%d", minDaysPerWeek, maxDaysPerWeek)
        }

    override fun toString() =
        "TrainingProgramMetadata(id=$id, name=$name, description=$description, type=$type, image=$image, " +
            "minDaysPerWeek=$minDaysPerWeek, maxDaysPerWeek=$maxDaysPerWeek, lengthWeeks=$lengthWeeks, " +
            "averageDuration=$averageDuration, maxDurationSeconds=$maxDurationSeconds, restriction=$restriction, " +
            "difficulty=$difficulty, instructors=$instructors, tags=$tags, labels=$labels, equipment=$equipment)"

    override fun describeContents() = 0

    /**
     * The write order here is the read order in createFromParcel, field for field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        // The enum is stored by name, so renaming a TrainingType constant makes valueOf throw when
        // an older parcel is read.
        out.writeString(type.name)
        out.writeString(image)
        out.writeInt(minDaysPerWeek)
        out.writeInt(maxDaysPerWeek)
        // The length is written inline with no class header, so the reader must call
        // TrainingProgramLength.CREATOR directly at this same position.
        lengthWeeks.writeToParcel(out, flags)
        out.writeInt(averageDuration)
        out.writeInt(maxDurationSeconds)

        // The 0/1 flag lets the reader tell a null apart and skip reading a name when the value is
        // absent.
        if (restriction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(restriction.name)
        }

        if (difficulty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(difficulty.name)
        }

        // The count comes first so the reader knows how many instructors to read. Tags, labels and
        // equipment follow the same pattern.
        out.writeInt(instructors.size)

        for (instructor in instructors) {
            instructor.writeToParcel(out, flags)
        }

        out.writeInt(tags.size)

        for (tag in tags) {
            tag.writeToParcel(out, flags)
        }

        out.writeInt(labels.size)

        for (label in labels) {
            label.writeToParcel(out, flags)
        }

        out.writeInt(equipment.size)

        for (equip in equipment) {
            equip.writeToParcel(out, flags)
        }
    }

    /**
     * Rebuilds a Program by reading the parcel strictly in write order.
     */
    class MetadataCreator : Parcelable.Creator<Program> {

        override fun createFromParcel(src: Parcel): Program {
            val id = src.readInt()
            val name = src.readString()
            val description = src.readString()
            // The !! throws on a null string, and valueOf throws on a name TrainingType does not
            // know.
            val type = TrainingType.valueOf(src.readString()!!)
            val image = src.readString()
            val minDaysPerWeek = src.readInt()
            val maxDaysPerWeek = src.readInt()
            val lengthWeeks = TrainingProgramLength.CREATOR.createFromParcel(src)
            val averageDuration = src.readInt()
            val maxDurationSeconds = src.readInt()

            val restriction = if (src.readInt() == 0) {
                null
            } else {
                TrainingRestriction.valueOf(src.readString()!!)
            }

            val difficulty = if (src.readInt() == 0) {
                null
            } else {
                Difficulty.valueOf(src.readString()!!)
            }

            val instructorsSize = src.readInt()
            // The list is pre-sized from the count that was just read.
            val instructors = ArrayList<TrainingInstructor>(instructorsSize)

            for (i in 0 until instructorsSize) {
                instructors += TrainingInstructor.CREATOR.createFromParcel(src)
            }

            val tagsSize = src.readInt()
            val tags = ArrayList<ProgramTag>(tagsSize)

            for (i in 0 until tagsSize) {
                tags += ProgramTag.CREATOR.createFromParcel(src)
            }

            val labelsSize = src.readInt()
            val labels = ArrayList<TrainingProgramLabel>(labelsSize)

            for (i in 0 until labelsSize) {
                labels += TrainingProgramLabel.CREATOR.createFromParcel(src)
            }

            val equipmentSize = src.readInt()
            val equipment = ArrayList<Equipment>(equipmentSize)

            for (i in 0 until equipmentSize) {
                equipment += Equipment.CREATOR.createFromParcel(src)
            }

            // The name, description and image strings are asserted non-null only here, after all
            // reads have finished.
            return Program(
                id, name!!, description!!, type, image!!,
                minDaysPerWeek, maxDaysPerWeek, lengthWeeks, averageDuration, maxDurationSeconds,
                restriction, difficulty, instructors, tags, labels, equipment
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<Program>(size)
    }

    companion object {

        /**
         * The Parcelable machinery finds the creator through this static CREATOR field.
         */
        @JvmField val CREATOR: Parcelable.Creator<Program> = MetadataCreator()
    }
}
