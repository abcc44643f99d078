/*
 * Models one exercise inside a group and serializes it for Parcel transport. Most fields are fixed
 * at construction; only isInSeries and itemPosition are var, set through setCompleted and
 * setAudio, and both take part in equals, hashCode and the parcel. writeToParcel writes each
 * equipment item inline with that item's own writeToParcel rather than writeParcelable, so
 * createFromParcel must read items back through Equipment.CREATOR in the same order. A parent
 * group uses the same inline scheme for its exercises.
 */
package app.training3

import android.os.Parcel
import android.os.Parcelable
import exercise.Equipment
import exercise.ExerciseType as ExerciseKind
import exercise.ItemPosition
import app.training2.Exercise

/**
 * Because isInSeries and itemPosition can change after construction, the instance's hash changes
 * with them, so an instance held in a hash-based set or map key should not be changed through the
 * setters meanwhile.
 */
class TrainingExercise(
    private val id: Int,
    override val name: String,
    private val exerciseType: ExerciseKind,
    override val description: String,
    override val icon: String,
    private val previewDuration: Int,
    override val duration: Int,
    val previewVideos: List<String>,
    private val energyExpenditure: Int,
    val equipment: List<Equipment>,
    private var isInSeries: Boolean = false,
    private var itemPosition: ItemPosition? = null
) : Exercise, Parcelable {


    fun getEnergyExpenditure(): Int = energyExpenditure

    fun getPreviewDuration(): Int = previewDuration

    fun getItemPosition(): ItemPosition? = itemPosition

    /**
     * The interface's type, tags and steps are served from exerciseType's enum name, previewVideos
     * and equipment; tags and steps return those same list references.
     */
    override val type: String
        get() = exerciseType.name

    override val tags: List<String>
        get() = previewVideos

    override val steps: List<Equipment>
        get() = equipment

    override val isCompleted: Boolean
        get() = false

    fun isInSeries(): Boolean = isInSeries

    override fun setAudio(value: ItemPosition) {
        itemPosition = value
    }

    override fun setCompleted(value: Boolean) {
        isInSeries = value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingExercise) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // type here is the derived exerciseType name, so this compares enum names.
        if (type != other.type) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        if (previewDuration != other.previewDuration) return false
        if (duration != other.duration) return false
        if (previewVideos != other.previewVideos) return false
        if (energyExpenditure != other.energyExpenditure) return false
        if (equipment != other.equipment) return false
        if (isInSeries != other.isInSeries) return false
        if (itemPosition != other.itemPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + previewDuration.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + previewVideos.hashCode()
        result = 31 * result + energyExpenditure.hashCode()
        result = 31 * result + equipment.hashCode()
        // Booleans fold in as 1 or 0 and a null itemPosition as 0; for example, with result 5
        // before this step and isInSeries true, it becomes 31*5+1 = 156.
        result = 31 * result + (if (isInSeries) 1 else 0)
        result = 31 * result + (itemPosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExampleTrainingExercise(id=$id, name=$name, type=$type, description=$description, icon=$icon, previewDuration=$previewDuration, duration=$duration, previewVideos=$previewVideos, energyExpenditure=$energyExpenditure, equipment=$equipment, isInSeries=$isInSeries, itemPosition=$itemPosition)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(exerciseType.name)
        out.writeString(description)
        out.writeString(icon)
        out.writeInt(previewDuration)
        out.writeInt(duration)
        // Pairs with createStringArrayList on the read side.
        out.writeStringList(previewVideos)
        out.writeInt(energyExpenditure)
        // Equipment goes out as a count, then each item's fields inline without a class name, so
        // every item is read back as a plain Equipment.
        out.writeInt(equipment.size)
        equipment.forEach {
            it.writeToParcel(out, flags)
        }
        // isInSeries is written as 1 or 0. Then comes itemPosition as a 0 flag, or a 1 flag
        // followed by its enum name; when itemPosition is null only the 0 is written.
        out.writeInt(if (isInSeries) 1 else 0)
        if (itemPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(itemPosition?.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrainingExercise> {

        override fun createFromParcel(parcel: Parcel): TrainingExercise {
            val id = parcel.readInt()
            val name = parcel.readString()
            // valueOf throws if the stored name is not an ExerciseKind constant.
            val type = ExerciseKind.valueOf(parcel.readString()!!)
            val description = parcel.readString()
            val icon = parcel.readString()
            val previewDuration = parcel.readInt()
            val duration = parcel.readInt()
            val previewVideos = parcel.createStringArrayList()
            val energyExpenditure = parcel.readInt()

            val equipmentSize = parcel.readInt()
            val equipment = ArrayList<Equipment>(equipmentSize)
            // Reads exactly equipmentSize entries; for 3 written items, Equipment.CREATOR runs
            // three times before the isInSeries int is read.
            repeat(equipmentSize) {
                equipment.add(Equipment.CREATOR.createFromParcel(parcel))
            }

            val isInSeries = parcel.readInt() != 0

            // A 0 flag means no name follows; any other value means the enum name comes next.
            val itemPosition = if (parcel.readInt() == 0) {
                null
            } else {
                ItemPosition.valueOf(parcel.readString()!!)
            }

            // Arguments are positional in constructor order, so reordering constructor parameters
            // could swap same-typed values such as previewDuration and duration without a compile
            // error.
            return TrainingExercise(
                id,
                name!!,
                type,
                description!!,
                icon!!,
                previewDuration,
                duration,
                previewVideos!!,
                energyExpenditure,
                equipment,
                isInSeries,
                itemPosition
            )
        }

        override fun newArray(size: Int): Array<TrainingExercise?> {
            return arrayOfNulls(size)
        }
    }
}
