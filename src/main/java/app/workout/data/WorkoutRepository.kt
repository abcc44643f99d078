/*
 * Stores and queries workouts kept in Realm, together with per-exercise completion and skip
 * records and the download state of workout media files. Workouts, completions and skips are
 * looked up by date plus an optional workout id through workoutQuery, completionQuery and
 * skippedQuery, so a null id widens a match to every workout on that date. Write methods open and
 * commit a transaction on the injected realm, so they must run on the thread that opened it and
 * outside another open transaction, which Realm rejects. Progress summaries walk every group and
 * exercise and query completion and skip records one exercise at a time, while clearing removes
 * Realm objects first and then the app's files directory.
 */
package app.workout.data

import android.content.Context
import android.util.Base64
import io.realm.Realm
import io.realm.RealmQuery
import logging.DebugLog
import pl.lanvovio.dietandtraining.data.database.FilesService
import pl.lanvovio.dietandtraining.data.database.realm.AudioEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseCompletionEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseEquipmentEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseSkippedEntity
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import pl.lanvovio.dietandtraining.data.database.realm.TrainingCompletionFileEntity
import pl.lanvovio.dietandtraining.data.database.realm.VideoEntity
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import app.workout3.WorkoutCompletedSummary
import io.reactivex.Observable
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Date

/**
 * Repozytorium danych treningu zapisanych w Realm oraz pobranych plików treningu.
 */
class WorkoutRepository(
    private val context: Context,
    private val realm: Realm
) {

    /**
     * Shared workout lookup: date is matched as given, even when null, and workoutId is added only
     * when non-null, so with a null id findFirst returns whichever workout on that date Realm
     * yields first.
     */
    private fun workoutQuery(workoutId: Int?, date: String?): RealmQuery<WorkoutDetailsEntity> {
        var query = realm.where(WorkoutDetailsEntity::class.java)
            .equalTo("date", date)

        if (workoutId != null) {
            query = query.equalTo("workoutId", workoutId)
        }

        return query
    }

    /**
     * Returns null when no workout matches the date and optional id.
     */
    fun findWorkout(workoutId: Int?, date: String?): WorkoutDetailsEntity? {
        return workoutQuery(workoutId, date).findFirst()
    }

    private fun dateOf(workout: WorkoutDetailsEntity): String? = workout.date
    private fun isWorkoutDone(workout: WorkoutDetailsEntity): Boolean = workout.workoutDoneAt != null

    /**
     * The query runs when this method is called, not on subscription; the callable then maps those
     * results to one date per stored workout, keeping null dates.
     */
    fun observeWorkoutDates(): Observable<List<String?>> {
        val workouts = realm.where(WorkoutDetailsEntity::class.java).findAll()
        return Observable.fromCallable { workouts.map(::dateOf) }
    }

    /**
     * RxJava's all emits true for an empty source, so with no stored workouts this reports true.
     */
    fun observeWorkoutsDone(): Observable<Boolean> {
        val workouts = realm.where(WorkoutDetailsEntity::class.java).findAll()
        return Observable
            .fromIterable(workouts)
            .all(::isWorkoutDone)
            .toObservable()
    }

    // Pobrane pliki wideo i audio ćwiczeń; trening musi istnieć.
    private fun getCompletedFiles(workoutId: Int?, date: String?): List<FileEntity> {
        val completedFiles = mutableListOf<FileEntity>()
        // The !! throws when no workout matches.
        val workout = workoutQuery(workoutId, date).findFirst()!!
        workout.exerciseGroups.forEach { group ->
            group.exercises.forEach { exercise ->
                exercise.videos.forEach { video ->
                    video.fileEntities.forEach { file ->
                        if (file.status == "completed") {
                            completedFiles.add(file)
                        }
                    }
                }
                // Each audio holds a single nullable file, unlike a video's list of files.
                exercise.audios.forEach { audio ->
                    audio.fileEntities?.let { file ->
                        if (file.status == "completed") {
                            completedFiles.add(file)
                        }
                    }
                }
            }
        }
        return completedFiles
    }

    private fun isCompleted(file: FileEntity): Boolean = file.status == "completed"
    /**
     * An empty list emits true, since all holds vacuously.
     */
    fun observeAllCompleted(files: List<FileEntity>?): Observable<Boolean> {
        return Observable.fromIterable(files).all(::isCompleted).toObservable()
    }

    private fun isInitialized(f: FileEntity): Boolean = f.status == "initialized"
    private fun isDownloading(f: FileEntity): Boolean = f.status == "downloading"
    private fun isFailed(f: FileEntity): Boolean = f.status == "failed"

    /**
     * Same shape as observeAllCompleted: an empty list emits true.
     */
    fun observeAllInitialized(files: List<FileEntity>?): Observable<Boolean> {
        return Observable.fromIterable(files).all(::isInitialized).toObservable()
    }

    /**
     * Emits exactly one value: take(1) stops at the first downloading file and maps it to true,
     * and defaultIfEmpty supplies false when none matched. Example: statuses completed,
     * downloading, downloading emit a single true.
     */
    fun observeAnyDownloading(files: List<FileEntity>?): Observable<Boolean> {
        fun toTrue(_f: FileEntity): Boolean = true
        return Observable
            .fromIterable(files)
            .filter(::isDownloading)
            .take(1)
            .map(::toTrue)
            .defaultIfEmpty(false)
    }

    /**
     * Same single-value pattern as observeAnyDownloading, matching status failed.
     */
    fun observeAnyFailed(files: List<FileEntity>?): Observable<Boolean> {
        fun toTrue(_f: FileEntity): Boolean = true
        return Observable
            .fromIterable(files)
            .filter(::isFailed)
            .take(1)
            .map(::toTrue)
            .defaultIfEmpty(false)
    }

    /**
     * Same single-value pattern, matching status initialized.
     */
    fun observeAnyInitialized(files: List<FileEntity>?): Observable<Boolean> {
        fun toTrue(_f: FileEntity): Boolean = true
        return Observable
            .fromIterable(files)
            .filter(::isInitialized)
            .take(1)
            .map(::toTrue)
            .defaultIfEmpty(false)
    }

    /**
     * A missing workout is logged and yields an empty list instead of throwing, which
     * getDownloadProgress relies on.
     */
    fun getFiles(workoutId: Int?, date: String?): List<FileEntity> {
        val details = findWorkout(workoutId, date)
        return when {
            details != null -> WorkoutFileUtils.collectFiles(details)
            else -> {
                DebugLog.log("Could not find workout details for id: $workoutId, date: $date. Did not return any files.")
                emptyList()
            }
        }
    }

    // Procent pobranych plików treningu.
    fun getDownloadProgress(workoutId: Int?, date: String?): Int {
        val allFiles = getFiles(workoutId, date)
        // Worked example: 3 completed of 8 files gives 37.5, truncated to 37. A workout with no
        // files gives 0f/0, which is NaN, and NaN.toInt() is 0. A missing workout gives no files
        // from getFiles, so it also gives 0.
        return (allFiles.count(::isCompleted).toFloat() / allFiles.size * 100).toInt()
    }

    /**
     * In one transaction, deletes every workout on the same date flagged isOnlyDate and then
     * writes the given workout, so a date-only placeholder gives way to the full workout; a null
     * date skips the deletion.
     */
    fun saveWorkout(workout: WorkoutDetailsEntity): WorkoutDetailsEntity {
        realm.beginTransaction()
        val managedWorkout = WorkoutDetailsEntity.Updater.safeUpdate(workout)
        workout.date?.let { date ->
            workoutQuery(null, date)
                .equalTo("isOnlyDate", true)
                .findAll()
                .deleteAllFromRealm()
        }
        val saved = realm.copyToRealmOrUpdate(managedWorkout)
        realm.commitTransaction()
        return saved
    }

    /**
     * When no workout matches, the transaction still commits, with nothing changed.
     */
    fun setStartedDownloading(workoutId: Int?, date: String?, started: Boolean) {
        realm.beginTransaction()
        val managed = workoutQuery(workoutId, date).findFirst()
        managed?.startedDownloading = started
        realm.commitTransaction()
    }

    /**
     * The value is read when this method is called, not on subscription; a missing workout gives
     * false.
     */
    fun observeStartedDownloading(workoutId: Int?, date: String?): Observable<Boolean> {
        val workout = findWorkout(workoutId, date)
        return Observable.just(workout != null && workout.startedDownloading)
    }

    /**
     * False both for a missing workout and for a date-only placeholder.
     */
    fun isFullWorkoutStored(workoutId: Int?, date: String): Boolean {
        val workout = findWorkout(workoutId, date)
        return workout != null && !workout.isOnlyDate
    }

    fun startDownload(workoutId: Int, date: String?) {
        FilesService.startDownload(context, workoutId, date, true)
    }

    /**
     * Deletes the listed entity classes in one transaction, leaving completion and skip records in
     * place, then removes the files directory. The result is only that of deleting the top
     * directory, so false if it did not exist.
     */
    fun clearAllData(): Boolean {
        realm.beginTransaction()
        realm.delete(AudioEntity::class.java)
        realm.delete(ExerciseDetailsEntity::class.java)
        realm.delete(ExerciseEquipmentEntity::class.java)
        realm.delete(ExerciseGroupEntity::class.java)
        realm.delete(FileEntity::class.java)
        realm.delete(VideoEntity::class.java)
        realm.delete(WorkoutDetailsEntity::class.java)
        realm.commitTransaction()
        val filesDir = File(context.filesDir.absolutePath + "/files")
        return deleteRecursively(filesDir)
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; their results
     * are ignored and only the top-level result is returned.
     */
    private fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                deleteRecursively(child)
            }
        }
        return file.delete()
    }

    /**
     * With a null id the exerciseId filter is dropped, so any completion record for that workout
     * and date makes this true.
     */
    fun isExerciseCompleted(trainingId: Int, date: String?, id: String?): Boolean {
        return completionQuery(trainingId, date, id).findFirst() != null
    }

    /**
     * Same widening as isExerciseCompleted: a null id matches any skip record for that workout and
     * date.
     */
    fun isExerciseSkipped(trainingId: Int, date: String?, id: String?): Boolean {
        return skippedQuery(trainingId, date, id).findFirst() != null
    }

    /**
     * Checking before inserting keeps at most one record per workout, date and exercise through
     * this method. When no record matches, exerciseId must be non-null or the !! throws.
     */
    fun markExerciseCompleted(trainingId: Int, date: String?, exerciseId: String?) {
        if (!isExerciseCompleted(trainingId, date, exerciseId)) {
            realm.beginTransaction()
            val entity = ExerciseCompletionEntity()
            entity.init(trainingId, exerciseId!!, date)
            realm.copyToRealm(entity)
            realm.commitTransaction()
        }
    }

    /**
     * Mirrors markExerciseCompleted for skip records, with the same non-null requirement on
     * exerciseId.
     */
    fun markExerciseSkipped(trainingId: Int, date: String?, exerciseId: String?) {
        if (!isExerciseSkipped(trainingId, date, exerciseId)) {
            realm.beginTransaction()
            val entity = ExerciseSkippedEntity()
            entity.init(trainingId, exerciseId!!, date)
            realm.copyToRealm(entity)
            realm.commitTransaction()
        }
    }

    /**
     * Deletes at most one record; with a null exerciseId it is the first skip record Realm finds
     * for that workout and date.
     */
    fun removeSkippedExercise(trainingId: Int, date: String?, exerciseId: String?) {
        realm.beginTransaction()
        val skipped = skippedQuery(trainingId, date, exerciseId)
            .findFirst()
        skipped?.deleteFromRealm()
        realm.commitTransaction()
    }

    /**
     * Counts exercises with a skip record, running one query per exercise.
     */
    private fun countSkippedExercises(workout: WorkoutDetailsEntity): Int {
        val trainingId = workout.workoutId
        var skipped = 0
        workout.exerciseGroups.forEach { group ->
            group.exercises.forEach { exercise ->
                if (isExerciseSkipped(trainingId, workout.date, exercise.id)) skipped++
            }
        }
        return skipped
    }

    /**
     * Counts exercises with a completion record for this workout's id and date, one query per
     * exercise.
     */
    fun countCompletedExercises(workout: WorkoutDetailsEntity): Int {
        val trainingId = workout.workoutId
        val date = workout.date
        var completed = 0
        workout.exerciseGroups.forEach { group ->
            group.exercises.forEach { exercise ->
                if (isExerciseCompleted(trainingId, date, exercise.id)) completed++
            }
        }
        return completed
    }

    /**
     * Adds energyExpenditure only for completed exercises; skipped ones add nothing.
     */
    fun sumCompletedEnergy(workout: WorkoutDetailsEntity): Int {
        val trainingId = workout.workoutId
        val date = workout.date
        var sum = 0
        workout.exerciseGroups.forEach { group ->
            group.exercises.forEach { exercise ->
                if (isExerciseCompleted(trainingId, date, exercise.id)) {
                    sum += exercise.energyExpenditure
                }
            }
        }
        return sum
    }

    /**
     * Adds durationWithPreview only for completed exercises, in the same pass shape as
     * sumCompletedEnergy.
     */
    fun sumCompletedDuration(workout: WorkoutDetailsEntity): Int {
        val trainingId = workout.workoutId
        val date = workout.date
        var sum = 0
        workout.exerciseGroups.forEach { group ->
            group.exercises.forEach { exercise ->
                if (isExerciseCompleted(trainingId, date, exercise.id)) {
                    sum += exercise.durationWithPreview
                }
            }
        }
        return sum
    }

    /**
     * Null when the workout is missing or nothing is completed. Example: two completed exercises
     * with energy 50 and 30 give a summary of 2, 80 and their summed durations, computed in three
     * separate passes.
     */
    fun getCompletedSummary(workoutId: Int?, date: String?): WorkoutCompletedSummary? {
        val workout = findWorkout(workoutId, date) ?: return null
        val completed = countCompletedExercises(workout)
        if (completed <= 0) {
            return null
        }
        return WorkoutCompletedSummary(completed, sumCompletedEnergy(workout), sumCompletedDuration(workout))
    }

    // Suma czasów ćwiczeń przed pierwszym nieukończonym i niepominiętym; 0, gdy wszystkie są już obsłużone.
    private fun durationBeforeFirstOpenExercise(workout: WorkoutDetailsEntity): Int {
        var duration = 0
        workout.exerciseGroups.forEach { group ->
            group.exercises.forEach { exercise ->
                if (isExerciseCompleted(workout.workoutId, workout.date, exercise.id) ||
                    isExerciseSkipped(workout.workoutId, workout.date, exercise.id)
                ) {
                    duration += exercise.durationWithPreview
                } else {
                    // This return leaves the whole method, not just the lambda. Example: durations
                    // 60, 45 and 90 with the first two handled and the third open return 105.
                    return duration
                }
            }
        }
        // Reaching here means every exercise was handled, and the result is 0 rather than the
        // total.
        return 0
    }

    /**
     * The field writes persist only if workout is an object managed by this realm; the transaction
     * is what permits writing them.
     */
    fun markWorkoutDone(workout: WorkoutDetailsEntity, doneAt: Date?, exercisesSkipped: List<String>){
        realm.beginTransaction()
        workout.workoutDoneAt = doneAt
        workout.setExercisesSkipped(exercisesSkipped)
        realm.commitTransaction()
    }

    /**
     * Returns true at the first exercise that is either completed or skipped, without scanning the
     * rest.
     */
    fun hasProgress(workout: WorkoutDetailsEntity): Boolean {
        val trainingId = workout.workoutId
        workout.exerciseGroups.forEach { group ->
            group.exercises.forEach { exercise ->
                val exerciseId = exercise.id
                val date = workout.date
                if (isExerciseCompleted(trainingId, date, exerciseId) || isExerciseSkipped(trainingId, date, exerciseId)) {
                    return true
                }
            }
        }
        return false
    }

    fun hasProgressForWorkout(workoutId: Int?, date: String?): Boolean {
        // A missing workout gives false.
        return findWorkout(workoutId, date)?.let(::hasProgress) ?: false
    }

    fun getDurationBeforeFirstOpenExerciseById(workoutId: Int?, date: String?): Int {
        // A missing workout gives 0, the same as a fully handled one.
        return findWorkout(workoutId, date)?.let(::durationBeforeFirstOpenExercise) ?: 0
    }

    fun isAllExercisesHandled(details: WorkoutDetailsEntity): Boolean {
        // Groups that exist but hold no exercises give 0 <= 0, which counts as all handled.
        val totalExercises = details.exerciseGroups.sumOf { it.exercises.size }
        val handledExercises = details.exerciseGroups.sumOf { group ->
            group.exercises.count { isExerciseCompleted(details.workoutId, details.date, it.id) || isExerciseSkipped(details.workoutId, details.date, it.id) }
        }
        // An empty workout is never "all handled", even though 0 <= 0. An exercise both completed
        // and skipped counts once. Example: 3 exercises with 2 completed
        // and 1 skipped gives 3 <= 3, so true.
        return details.exerciseGroups.isNotEmpty() && totalExercises <= handledExercises
    }

    /**
     * Returns without touching Realm when both keys are null. Otherwise the date filter is always
     * applied, so a null id with a date clears progress for every workout on that date.
     */
    fun deleteProgress(trainingId: Int?, date: String?) {

        if (trainingId == null && date == null) {
            return
        }
        
        realm.beginTransaction()
        completionQuery(trainingId, date, null).findAll().deleteAllFromRealm()
        skippedQuery(trainingId, date, null).findAll().deleteAllFromRealm()
        realm.commitTransaction()
    }

    /**
     * Each null trainingId or exerciseId drops that filter and widens the match; the date filter
     * is always applied.
     */
    private fun completionQuery(
        trainingId: Int?,
        date: String?,
        exerciseId: String?
    ): RealmQuery<ExerciseCompletionEntity> {

        var query = realm.where(ExerciseCompletionEntity::class.java)
            .equalTo("date", date)

        if (trainingId != null) {
            query = query.equalTo("workoutId", trainingId)
        }

        if (exerciseId != null) {
            query = query.equalTo("exerciseId", exerciseId)
        }
        return query
    }

    /**
     * Same filter rules as completionQuery, applied to skip records.
     */
    private fun skippedQuery(
        trainingId: Int?,
        date: String?,
        exerciseId: String?
    ): RealmQuery<ExerciseSkippedEntity> {
        var query = realm.where(ExerciseSkippedEntity::class.java)
            .equalTo("date", date)

        if (trainingId != null) {
            query = query.equalTo("workoutId", trainingId)
        }

        if (exerciseId != null) {
            query = query.equalTo("exerciseId", exerciseId)
        }
        return query
    }

    /**
     * Uses two transactions: progress records are removed first, then clearAllData runs its own.
     * The result reflects only the final directory deletion.
     */
    private fun clearTrainingData(): Boolean {
        realm.beginTransaction()
        realm.delete(ExerciseSkippedEntity::class.java)
        realm.delete(ExerciseCompletionEntity::class.java)
        realm.commitTransaction()
        return clearAllData()
    }

    /**
     * The work is deferred until subscription and runs on the subscribing thread, which Realm
     * requires to be the thread that opened realm.
     */
    fun clearTrainingDataAsync(): Observable<Boolean> {
        return Observable.fromCallable { clearTrainingData() }
    }

    /**
     * Named companion, referenced as WorkoutFileUtils from getFiles.
     */
    companion object WorkoutFileUtils {

        /**
         * Collects, in order, the workout audio, ending audio, photos and videos, each exercise's
         * video and audio files, then the teaser, skipping null entries without removing
         * duplicates.
         */
        fun collectFiles(details: WorkoutDetailsEntity): List<FileEntity> {
            val files = mutableListOf<FileEntity>()
            details.audioEntity?.fileEntities?.let { files.add(it) }

            // toMutableList builds a new list, so the following addAll calls leave the workout's
            // endingAudio list unchanged.
            val completionFiles = details.endingAudio.toMutableList<TrainingCompletionFileEntity>()
            completionFiles.addAll(details.endingPhotos)
            completionFiles.addAll(details.endingVideo)
            completionFiles.forEach { file -> file.fileEntity?.let { files.add(it) } }

            details.exerciseGroups.forEach { group ->
                group.exercises.forEach { detail ->
                    detail.videos.forEach { video ->
                        files.addAll(video.fileEntities)
                    }
                    detail.audios.forEach { audio ->
                        audio.fileEntities?.let { files.add(it) }
                    }
                }
            }

            details.teaser?.fileEntity?.let { files.add(it) }

            return files
        }

        /**
         * Encodes the UTF-8 bytes; Base64.DEFAULT wraps output into lines of 76 characters and
         * ends it with a newline.
         */
        fun encodeBase64(input: String): String {
            val bytes = input.toByteArray(StandardCharsets.UTF_8)
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }
    }
}
