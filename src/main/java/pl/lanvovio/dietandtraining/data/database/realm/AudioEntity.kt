/*
 * Converts audio cue data, either a bare URL or a TrainingAudio, into Realm rows, each carrying a
 * new FileEntity that holds the URL and its encoded id.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import app.training2.TrainingAudio
import app.workout.data.WorkoutRepository
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm row for one audio cue. The file id comes from encodeBase64(url), so equal urls give equal
 * file ids.
 */
open class AudioEntity: RealmObject() {
    var start: Int = 0
    var type: Int = 0
    var typeSlug: String? = null
    var fileEntities: FileEntity? = null

    object Mapper {
        /**
         * A bare URL gets start 0 and leaves typeSlug null.
         */
        fun fromUrl(url: String) = AudioEntity().also {
            it.start = 0
            it.fileEntities = FileEntity().also {
                it.url = url
                it.id = WorkoutRepository.encodeBase64(url)
            }
        }

        /**
         * Keeps the order of the input list.
         */
        fun from(audios: List<TrainingAudio>) = RealmList<AudioEntity>().also { realmList ->
            audios.forEach { realmList.add(from(it)) }

        }

        /**
         * type is always 0; the cue kind is stored in typeSlug as the enum constant name.
         */
        fun from(audio: TrainingAudio) = AudioEntity().also {
            it.start = audio.startTime
            it.type = 0
            it.typeSlug = audio.type.name
            it.fileEntities = FileEntity().also {
                it.url = audio.url
                it.id = WorkoutRepository.encodeBase64(audio.url)
            }
        }

    }

}
