package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmObject
import app.workout.data.WorkoutRepository
import app.training2.Teaser

open class TeaserFileEntity : RealmObject() {

    var id: Int = -1
    var name: String = ""
    var description: String = ""
    var duration: Int = -1
    var fileEntity: FileEntity? = null

    object Mapper {
        fun from(teaser: Teaser?, workoutId: Int): TeaserFileEntity {
            return TeaserFileEntity().apply {
                // A null teaser still yields an entity, with id -1, empty texts, duration -1 and
                // no file.
                teaser?.let {
                    // The id is the workout's, not the teaser's.
                    id = workoutId
                    name = teaser.name
                    description = teaser.description
                    duration = teaser.duration
                    fileEntity = FileEntity().apply {
                        // The file id is the encoded video URL, as in the other file mappers.
                        id = WorkoutRepository.encodeBase64(teaser.videoUrl)
                        url = teaser.videoUrl
                    }
                }
            }
        }
    }
}
