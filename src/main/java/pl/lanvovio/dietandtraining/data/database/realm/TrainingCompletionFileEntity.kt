package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import app.workout.data.WorkoutRepository
import exercise.MediaItem

open class TrainingCompletionFileEntity : RealmObject() {

    var id: Int = -1
    var title: String? = null
    var type: String? = null
    var fileEntity: FileEntity? = null

    /**
     * Interprets the raw string on every read and never throws.
     */
    val typeEnum: FileType
        get() = FileType.safeValueOf(type)

    enum class FileType(val rawValue: String) {
        AUDIO("audio"),
        IMAGE("image"),
        VIDEO("video"),
        UNKNOWN__("UNKNOWN__");

        companion object {
            /**
             * The match is exact and case-sensitive. Null or unrecognised values give UNKNOWN__.
             */
            fun safeValueOf(rawValue: String?) =
                values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }

    object Mapper {

        fun from(trainingFiles: List<MediaItem>): RealmList<TrainingCompletionFileEntity> {
            val files = RealmList<TrainingCompletionFileEntity>()
            for (trainingFile in trainingFiles) {
                files.add(from(trainingFile))
            }
            return files
        }

        fun from(trainingFile: MediaItem): TrainingCompletionFileEntity {
            return TrainingCompletionFileEntity().apply {
                id = trainingFile.id
                title = trainingFile.title
                // The raw type is stored as received. Unknown values survive here and are resolved
                // only through typeEnum.
                type = trainingFile.type
                fileEntity = FileEntity().apply {
                    url = trainingFile.url
                    // The file id is the encoded URL, the same scheme as the teaser and video
                    // mappers.
                    id = WorkoutRepository.encodeBase64(trainingFile.url)
                }
            }
        }
    }
}
