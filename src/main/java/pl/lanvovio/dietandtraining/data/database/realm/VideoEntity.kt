package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import app.workout.data.WorkoutRepository
import app.training2.TrainingVideo

open class VideoEntity : RealmObject() {
    var fileEntities: RealmList<FileEntity>
    var repeat: Int = 0

    init {
        fileEntities = RealmList()
    }

    object Mapper {

        fun from(videos: List<TrainingVideo>): RealmList<VideoEntity> {
            val videoEntities = RealmList<VideoEntity>()
            for (video in videos) {
                videoEntities.add(from(video))
            }
            return videoEntities
        }

        private fun from(video: TrainingVideo): VideoEntity {
            val videoEntity = VideoEntity().apply {
                // A missing repeat count is stored as -1.
                repeat = video.repeatCount ?: -1
            }
            // Adds one FileEntity per URL, in order.
            video.urls.forEach {
                val fileEntity = FileEntity().apply {
                    url = it
                    // A null URL throws here and aborts mapping of the whole video list.
                    id = WorkoutRepository.encodeBase64(it!!)
                }
                videoEntity.fileEntities.add(fileEntity)
            }
            return videoEntity
        }
    }
}
