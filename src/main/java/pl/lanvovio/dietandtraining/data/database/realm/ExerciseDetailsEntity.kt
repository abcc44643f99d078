/*
 * Stores an exercise with its videos, audio cues and equipment as a Realm row. Mapper builds the
 * row from an ExerciseItem, and the derived exerciseType and isBreak properties read it back.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import exercise.ExerciseItem
import exercise.ExerciseType

open class ExerciseDetailsEntity : RealmObject() {

    var id: String? = null
    var title: String? = null
    var type: Int = 0
    var typeSlug: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var videos: RealmList<VideoEntity> = RealmList()
    var audios: RealmList<AudioEntity> = RealmList()
    var equipment: RealmList<ExerciseEquipmentEntity> = RealmList()

    var duration: Int = 0
    var durationWithPreview: Int = 0
    var energyExpenditure: Int = 0

    /**
     * valueOf throws IllegalArgumentException for names not in ExerciseType. An unknown or null
     * slug reads as EXERCISE instead.
     */
    val exerciseType: ExerciseType
        get() = try {
            typeSlug?.let { ExerciseType.valueOf(it) } ?: ExerciseType.EXERCISE
        } catch (e: IllegalArgumentException) {
            ExerciseType.EXERCISE
        }

    /**
     * Reads through exerciseType, so a null or unknown slug never counts as a break.
     */
    val isBreak: Boolean
        get() = exerciseType === ExerciseType.BREAK

    object Mapper {
        /**
         * Rows keep the same order as the input list.
         */
        fun from(exercises: List<ExerciseItem>): RealmList<ExerciseDetailsEntity> {
            val realmList = RealmList<ExerciseDetailsEntity>()
            exercises.forEach { realmList.add(from(it)) }
            return realmList
        }

        /**
         * id becomes the string form of the item id. type is always 0, and typeSlug holds the enum
         * constant name, which exerciseType turns back into the enum. Audios, videos and equipment
         * are converted by their own entity mappers.
         */
        private fun from(exercise: ExerciseItem) = ExerciseDetailsEntity().apply {
            title = exercise.name
            imageUrl = exercise.image
            audios = AudioEntity.Mapper.from(exercise.audios)
            videos = VideoEntity.Mapper.from(exercise.videos)
            id = exercise.id.toString()
            duration = exercise.duration
            durationWithPreview = exercise.durationWithPreview
            energyExpenditure = exercise.energyExpenditure
            description = exercise.description
            type = 0
            typeSlug = exercise.type.name
            equipment = ExerciseEquipmentEntity.Mapper.from(exercise.equipment)
        }
    }
}
