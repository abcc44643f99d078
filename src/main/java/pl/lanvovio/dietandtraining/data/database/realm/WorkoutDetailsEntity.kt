/*
 * Builds a Realm workout entity from either a TrainingDay or a SingleWorkoutDetails model, then
 * merges in state from any copy already stored. Mapper copies scalar fields, hands nested lists to
 * the other entity mappers, and derives duration and the equipment list from the exercise groups.
 * Updater looks up the stored row by workoutId and date and copies its download flag, date,
 * skipped exercises and done time. It then overwrites localPath and status on each nested file
 * whose id matches a stored FileEntity. The workoutId and date setters keep uniqueId in step with
 * both fields.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import app.training2.SingleWorkoutDetails
import app.training2.TrainingDay
import exercise.Equipment
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class WorkoutDetailsEntity() : RealmObject() {
    /**
     * Assigning workoutId or date rebuilds uniqueId, so whichever of the two is set last decides
     * the final key.
     */
    var workoutId: Int = 0
        set(value) {
            field = value
            refreshUniqueId()
        }
    var workoutDoneAt: Date? = null
    var programId: Int = 0
    var programName: String? = null
    var uniqueId: String? = null
    /**
     * Written only by setExercisesSkipped and by Updater, which copies the raw string from the
     * stored row.
     */
    private var exercisesSkipped: String? = null
    var date: String? = null
        set(value) {
            field = value
            refreshUniqueId()
        }

    var isOnlyDate: Boolean = false

    private fun refreshUniqueId() {
        // Kotlin templates print null as "null", so workoutId 5 with no date yet gives
        // "Id:5Date:null".
        uniqueId = "Id:$workoutId" + "Date:$date"
    }

    var startedDownloading: Boolean = false
    var title: String? = null
    var duration: Int = 0
    var realDuration: Int = 0
    var requiredEquipment: RealmList<ExerciseEquipmentEntity> = RealmList()
    var description: String? = null
    var exerciseGroups: RealmList<ExerciseGroupEntity> = RealmList()
    var imageUrl: String? = null
    var audioEntity: AudioEntity? = null
    var endingVideo: RealmList<TrainingCompletionFileEntity> = RealmList()
    var endingPhotos: RealmList<TrainingCompletionFileEntity> = RealmList()
    var endingAudio: RealmList<TrainingCompletionFileEntity> = RealmList()
    /**
     * The private setter still lets the nested Mapper assign teaser, because nested objects can
     * reach private members of the enclosing class.
     */
    var teaser: TeaserFileEntity? = null
        private set

    // Stored as a JSON array string
    fun setExercisesSkipped(exercisesSkipped: List<String>) {
        this.exercisesSkipped = Gson().toJson(exercisesSkipped)
    }

    object Mapper {
        fun from(workoutModel: TrainingDay): WorkoutDetailsEntity {
            // with returns its last expression, so the trailing this hands back the filled entity.
            return with(WorkoutDetailsEntity()) {
                title = workoutModel.name
                programId = workoutModel.programId
                // date is never set in this mapper, so uniqueId stays "Id:<trainingId>Date:null"
                // until a caller assigns a date.
                workoutId = workoutModel.trainingId
                programName = workoutModel.programName
                imageUrl = workoutModel.image
                setExercisesSkipped(workoutModel.exercisesSkipped)
                workoutDoneAt = workoutModel.workoutDoneAt
                // duration and realDuration start equal, and each gets its own call to the same
                // sum.
                duration = getTrainingDuration(workoutModel)
                realDuration = getTrainingDuration(workoutModel)
                requiredEquipment =
                    ExerciseEquipmentEntity.Mapper.from(
                        getEquipments(
                            workoutModel
                        )
                    )
                description = workoutModel.description
                exerciseGroups =
                    ExerciseGroupEntity.Mapper.from(
                        workoutModel.trainingId,
                        workoutModel.exerciseGroups
                    )
                audioEntity = AudioEntity.Mapper.fromUrl(workoutModel.initialAudio)
                endingAudio = TrainingCompletionFileEntity.Mapper.from(workoutModel.audio)
                endingVideo = TrainingCompletionFileEntity.Mapper.from(workoutModel.video)
                endingPhotos = TrainingCompletionFileEntity.Mapper.from(workoutModel.images)
                teaser = TeaserFileEntity.Mapper.from(workoutModel.teaser, workoutModel.trainingId)
                this
            }
        }

        /**
         * Sums each exercise's duration across all groups, so groups of [30, 60] and [45] give
         * 135. The !! throws if the model has no exercise groups.
         */
        private fun getTrainingDuration(workout: SingleWorkoutDetails): Int {
            return workout.getTrainingExerciseGroups()!!
                .sumOf { exerciseGroup ->
                    exerciseGroup.exercises.sumOf { exercise ->
                        exercise.duration
                    }
                }
        }

        /**
         * This is the TrainingDay counterpart of the sum above, reading exerciseGroups directly
         * and with the same !! on a null list.
         */
        private fun getTrainingDuration(workout: TrainingDay): Int {
            return workout.exerciseGroups!!
                .sumOf { exerciseGroup ->
                    exerciseGroup.exercises.sumOf { exercise ->
                        exercise.duration
                    }
                }
        }

        /**
         * The HashSet drops equipment repeated across exercises by equals and hashCode. The
         * returned list follows hash iteration order, not exercise order.
         */
        private fun getEquipments(workout: SingleWorkoutDetails): List<Equipment> {
            val equipments: MutableSet<Equipment> = HashSet()
            for (exerciseGroup in workout.getTrainingExerciseGroups()!!) {
                for (item in exerciseGroup.exercises) {
                    equipments.addAll(item.equipment)
                }
            }
            return equipments.toList()
        }

        private fun getEquipments(workout: TrainingDay): List<Equipment> {
            val equipments: MutableSet<Equipment> = HashSet()
            for (exerciseGroup in workout.exerciseGroups!!) {
                for (item in exerciseGroup.exercises) {
                    equipments.addAll(item.equipment)
                }
            }
            return equipments.toList()
        }

        /**
         * A null input gives null and an empty input gives an empty RealmList, so callers can tell
         * the two apart.
         */
        fun from(workouts: List<TrainingDay>?): RealmList<WorkoutDetailsEntity>? {
            if (workouts == null) return null
            val realmModelList: RealmList<WorkoutDetailsEntity> = RealmList()
            for (workout in workouts) {
                realmModelList.add(from(workout))
            }

            return realmModelList
        }

        fun from(workoutModel: SingleWorkoutDetails): WorkoutDetailsEntity {
            val workoutDetailsEntity = WorkoutDetailsEntity().apply {
                title = workoutModel.name
                // A fixed -1 is written here, because this model supplies no program id to copy.
                programId = -1
                workoutId = workoutModel.trainingId
                programName = workoutModel.programName
                imageUrl = workoutModel.getTrainingImage()
                setExercisesSkipped(workoutModel.exercisesSkipped)
                workoutDoneAt = workoutModel.workoutDoneAt
                duration = getTrainingDuration(workoutModel)
                realDuration = getTrainingDuration(workoutModel)
                requiredEquipment =
                    ExerciseEquipmentEntity.Mapper.from(
                        getEquipments(
                            workoutModel
                        )
                    )
                description = workoutModel.description
                exerciseGroups =
                    ExerciseGroupEntity.Mapper.from(
                        workoutModel.trainingId,
                        workoutModel.getTrainingExerciseGroups()
                    )
                audioEntity = AudioEntity.Mapper.fromUrl(workoutModel.initialAudio)
                endingAudio = TrainingCompletionFileEntity.Mapper.from(workoutModel.audio)
                endingVideo = TrainingCompletionFileEntity.Mapper.from(workoutModel.video)
                endingPhotos = TrainingCompletionFileEntity.Mapper.from(workoutModel.images)
                teaser =
                    TeaserFileEntity.Mapper.from(
                        workoutModel.teaser,
                        workoutModel.trainingId
                    )
            }

            return workoutDetailsEntity
        }
    }

    object Updater {
        // Carries over stored state and local file info from the copy already in the database
        fun safeUpdate(newWorkout: WorkoutDetailsEntity): WorkoutDetailsEntity {
            val realm = Realm.getDefaultInstance()
            // The lookup matches on both fields, so the same workout stored under a different date
            // counts as a separate row. findFirst yields null when nothing matches.
            val workoutDetailsEntityInDB = realm.where(WorkoutDetailsEntity::class.java)
                .equalTo("workoutId", newWorkout.workoutId)
                .equalTo("date", newWorkout.date)
                .findFirst()
            workoutDetailsEntityInDB?.let { response ->
                newWorkout.startedDownloading = response.startedDownloading
                // Reassigning date goes through its setter, which recomputes uniqueId from the
                // current workoutId.
                newWorkout.date = response.date
                // Values the new entity already has take precedence, and the stored ones only fill
                // fields that are null.
                if (newWorkout.exercisesSkipped == null) {
                    newWorkout.exercisesSkipped = response.exercisesSkipped
                }
                if (newWorkout.workoutDoneAt == null) {
                    newWorkout.workoutDoneAt = response.workoutDoneAt
                }
            }

            // Every FileEntity row is loaded once into an id-keyed map, so each nested file below
            // costs a map lookup instead of a query.
            val files = realm.where(FileEntity::class.java).findAll().asMapWithIdAsKey()

            newWorkout.exerciseGroups
                .flatMap { it.exercises }
                .forEach { exercise ->
                    exercise.videos
                        .flatMap { it.fileEntities }
                        .forEach { innerFile ->
                            val fileFromDB = innerFile.id?.let { files[it] } ?: return@forEach
                            innerFile.updateFileEntity(fileFromDB)
                        }

                    // Each exercise audio holds at most one file, so it is matched singly rather
                    // than flattened like the videos.
                    exercise.audios.forEachIndexed { _, audioEntity ->
                        val innerFile = audioEntity.fileEntities
                        val fileFromDB = audioEntity.fileEntities?.id?.let { files[it] }
                        if (innerFile != null && fileFromDB != null) {
                            innerFile.updateFileEntity(fileFromDB)
                        }
                    }
                }

            val audio = newWorkout.audioEntity?.fileEntities
            val audioFromDB = newWorkout.audioEntity?.fileEntities?.id?.let { files[it] }
            audio?.let { firstAudio ->
                audioFromDB?.let { audioFromDB ->
                    firstAudio.updateFileEntity(audioFromDB)
                }
            }

            // The three lists are concatenated into one plain List so that a single loop covers
            // all completion files.
            val completionFiles = newWorkout.endingAudio + newWorkout.endingVideo + newWorkout.endingPhotos
            completionFiles.forEach { completionFile ->
                val innerFile = completionFile.fileEntity
                val fileFromDB = innerFile?.id?.let { files[it] }
                if (innerFile != null && fileFromDB != null) {
                    innerFile.updateFileEntity(fileFromDB)
                }
            }

            val teaser = newWorkout.teaser?.fileEntity
            val teaserFromDB = newWorkout.teaser?.fileEntity?.id?.let { files[it] }
            teaser?.let { teaser ->
                teaserFromDB?.let { teaserFromDB ->
                    teaser.updateFileEntity(teaserFromDB)
                }
            }

            // Values read from the stored row were copied into newWorkout beforehand, so closing
            // the instance here leaves the result intact.
            realm.close()

            return newWorkout
        }

        private fun Iterable<FileEntity>.asMapWithIdAsKey(): Map<String, FileEntity> {
            val map: HashMap<String, FileEntity> = HashMap()
            // Rows with a null id are dropped before the !!. When two rows share an id, toMap
            // keeps the later one.
            filter { it.id != null }.map { it.id!! to it }.toMap(map)
            return map
        }

        /**
         * Only the download location and status come from the stored file, and every other field
         * of the new file is left as mapped.
         */
        private fun FileEntity.updateFileEntity(fileFromDB: FileEntity) {
            localPath = fileFromDB.localPath
            status = fileFromDB.status
        }
    }
}
