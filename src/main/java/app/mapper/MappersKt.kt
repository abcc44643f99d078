/*
 * Converts generated query result types into the app's domain models: programs and program
 * categories, workout details, training plan days, workout lists, training notifications, workout
 * dates and feedback values. Public entry functions take a query result and hand it to private
 * per-type converters, which walk down through exercise groups, exercises, equipment, media,
 * videos and audio. Most converters drop null list entries with filterNotNull, turn a null list
 * into an empty one, and match enum names ignoring case with a default. Several converters instead
 * use valueOf on a `!!` name, which throws on a null or unknown value. The functions share no
 * state; each call builds new objects from its receiver.
 */
package app.mapper

import model.Adjustment
import model.DashboardWorkout
import model.TrainingInfo
import dates.DateModel
import exercise.Equipment
import exercise.ExerciseGroup
import exercise.ExerciseGroupType
import exercise.ExerciseItem
import exercise.ExerciseType
import exercise.MediaItem
import app.fragments.EquipmentFragment
import app.fragments.FilterFragment
import app.fragments.InstructorsFragment
import app.fragments.LengthWeeksFragment
import app.fragments.ProgramFragment
import app.fragments.TagFragment
import livestream.LiveStream
import pl.lanvovio.dietandtraining.domain.notification.model.training.JoinProgramTrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.SimpleTextTrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.TimerTrainingNotification
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification
import app.training3.TrainingExercise
import app.training3.TrainingExerciseGroup
import app.training4.AppearanceKind
import app.training4.GuideItem
import app.training4.ItemSize
import app.training4.Program
import app.training4.ProgramCategory
import app.training4.ProgramTag
import app.training4.TrainingInstructor
import app.training4.TrainingLabelType
import app.training4.TrainingProgramLabel
import app.training4.TrainingProgramLength
import app.training4.TrainingType
import programs.model.ProgramsResult
import app.workout2.DashboardWorkoutQuery
import app.workout2.ProgramDetailsQuery
import app.workout2.ProgramsQuery
import app.workout2.SingleWorkoutsCategoriesQuery
import app.workout2.TrainingNotificationsQuery
import app.workout2.VideoWorkoutDetailsQuery
import app.workout2.WorkoutDatesQuery
import app.workout2.WorkoutDetailsByIdQuery
import app.difficulty.Difficulty
import training.TrainingRestriction
import app.exercise.DifficultyLevel
import app.exercise.TrainingFeedback
import app.exercise.VideoType
import app.training2.AudioType
import app.training2.SingleWorkout
import app.training2.Teaser
import app.training2.TrainingAudio
import app.training2.TrainingDay
import app.training2.TrainingPlanDay
import app.training2.TrainingProgramDetails
import app.training2.TrainingVideo
import app.training2.SingleWorkoutDetails
import app.training3.TrainingDay as TrainingWorkout
import talbero.TalbeRoReason
import app.workout.list.WorkoutListItem
import app.lorvelia.Satisfaction
import app.lorvelia.WorkoutChallenge
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Matches the exercise type by enum name ignoring case, so a name "exercise" still finds EXERCISE,
 * and a null or unknown type falls back to EXERCISE. The VideoWorkoutDetailsQuery version further
 * down uses valueOf instead and throws in those cases. Null entries in the preview, equipment,
 * video and audio lists are skipped, and a null list becomes empty.
 */
private fun WorkoutDetailsByIdQuery.Exercise.toExerciseItem(): ExerciseItem {
    return ExerciseItem(
        id,
        name,
        description,
        uniqueId,
        type?.name?.let { typeName ->
            ExerciseType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) }
        } ?: ExerciseType.EXERCISE,
        image,
        previewDuration,
        duration,
        previewVideo?.filterNotNull() ?: emptyList(),
        energyExpenditure,
        equipment?.filterNotNull()?.map { it.toEquipment() } ?: emptyList(),
        videos?.filterNotNull()?.map { it.toTrainingVideo() } ?: emptyList(),
        audios?.filterNotNull()?.map { it.toTrainingAudio() } ?: emptyList()
    )
}

/**
 * These four Equipment converters differ only in their receiver type; each passes id, name, icon
 * and thumbnail in that order.
 */
private fun EquipmentFragment.toEquipment(): Equipment {
    return Equipment(id, name, icon, thumbnail)
}

private fun ProgramDetailsQuery.Equipment.toEquipment(): Equipment {
    return Equipment(id, name, icon, thumbnail)
}

private fun VideoWorkoutDetailsQuery.Equipment.toEquipment(): Equipment {
    return Equipment(id, name, icon, thumbnail)
}

private fun WorkoutDetailsByIdQuery.Equipment.toEquipment(): Equipment {
    return Equipment(id, name, icon, thumbnail)
}

/**
 * The group type goes through `type!!` and a case-sensitive valueOf, so a null type throws
 * NullPointerException and a name that ExerciseGroupType doesn't declare throws
 * IllegalArgumentException. The WorkoutDetailsByIdQuery version below falls back to MAINTRAINING
 * instead.
 */
private fun VideoWorkoutDetailsQuery.ExerciseGroup.toExerciseGroup(): ExerciseGroup {
    return ExerciseGroup(
        id,
        name,
        ExerciseGroupType.valueOf(type!!.name),
        exercises?.filterNotNull()?.map { it.toExerciseItem() } ?: emptyList(),
        1
    )
}

/**
 * Same mapping as the converter above, but a null or unknown group type becomes MAINTRAINING, and
 * matching ignores case.
 */
private fun WorkoutDetailsByIdQuery.ExerciseGroup.toExerciseGroup(): ExerciseGroup {
    return ExerciseGroup(
        id,
        name,
        type?.name?.let { typeName ->
            ExerciseGroupType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) }
        } ?: ExerciseGroupType.MAINTRAINING,
        exercises?.filterNotNull()?.map { it.toExerciseItem() } ?: emptyList(),
        1
    )
}

/**
 * Each media converter passes the generated enum's rawValue string as the type, not the enum
 * itself.
 */
private fun VideoWorkoutDetailsQuery.Audio.toMediaItem(): MediaItem {
    return MediaItem(id, title, url, type.rawValue)
}

private fun VideoWorkoutDetailsQuery.Image.toMediaItem(): MediaItem {
    return MediaItem(id, title, url, type.rawValue)
}

private fun VideoWorkoutDetailsQuery.Video.toMediaItem(): MediaItem {
    return MediaItem(id, title, url, type.rawValue)
}

private fun WorkoutDetailsByIdQuery.Audio.toMediaItem(): MediaItem {
    return MediaItem(id, title, url, type.rawValue)
}

private fun WorkoutDetailsByIdQuery.Image.toMediaItem(): MediaItem {
    return MediaItem(id, title, url, type.rawValue)
}

private fun WorkoutDetailsByIdQuery.Video.toMediaItem(): MediaItem {
    return MediaItem(id, title, url, type.rawValue)
}

/**
 * Status is UNAVAILABLE and category is null whatever the input says. A null description becomes
 * an empty string. A null equipment list leaves exercises null rather than empty. The archive
 * host's status comes from toArchiveStatus, which gives null for any video type other than
 * ON_DEMAND and PAST_LIVE.
 */
private fun SingleWorkoutsCategoriesQuery.AsLiveWorkout.toLiveStream(): LiveStream {
    return LiveStream(
        id = id,
        title = name,
        type = LiveStream.LiveStreamType.TRAINING,
        description = descriptionHtml ?: "",
        imageUrl = image,
        date = startDate?.date,
        exercises = equipment?.filterNotNull()?.map {
            // StreamExercise takes thumbnail before icon, the opposite of the Equipment
            // constructor's order.
            LiveStream.StreamExercise(it.id, it.name, it.thumbnail, it.icon)
        },
        hasAccess = userHasAccess,
        status = LiveStream.LiveStreamStatus.UNAVAILABLE,
        category = null,
        archive = LiveStream.LiveStreamHost(
            videoUrl,
            duration,
            archivalType.toArchiveStatus(),
            archivalColor
        )
    )
}

private fun ProgramsQuery.Category.toProgramCategory(): ProgramCategory {
    // Unknown appearance values fall back to the normal look
    val categoryAppearance = try {
        // The catch only handles names that valueOf doesn't know. A null appearance, tileType or
        // displaySize reaches `!!` and throws NullPointerException, which this catch does not
        // cover.
        GuideItem.Appearance(
            AppearanceKind.valueOf(appearance!!.tileType!!.name),
            ItemSize.valueOf(appearance.displaySize!!.name)
        )
    } catch (e: IllegalArgumentException) {
        GuideItem.Appearance(AppearanceKind.NORMAL, ItemSize.NORMAL)
    }

    // Each item is converted with the public ProgramFragment.toProgram, so category programs get
    // its defaults and its equipment placeholder.
    return ProgramCategory(
        id,
        name,
        items?.filterNotNull()?.map { it.fragments.programFragment.toProgram() } ?: emptyList(),
        categoryAppearance,
        highlighted
    )
}

/**
 * A null option value becomes an empty string. If two options share a key, associate keeps the
 * value of the last one.
 */
private fun TagFragment.toProgramTag(): ProgramTag {
    return ProgramTag(
        id,
        name,
        identifier,
        position,
        icon,
        backgroundColor,
        options?.filterNotNull()?.associate { it.key to it.value.orEmpty() } ?: emptyMap()
    )
}

/**
 * A null group gives a null label type. A group name that TrainingLabelType doesn't declare makes
 * valueOf throw, because matching here is case-sensitive.
 */
private fun FilterFragment.toFilter(): TrainingProgramLabel {
    return TrainingProgramLabel(
        id,
        name,
        group?.let { TrainingLabelType.valueOf(it.name) }
    )
}

private fun LengthWeeksFragment.toLengthWeeks(): TrainingProgramLength {
    return TrainingProgramLength(minProgramLengthWeeks, maxProgramLengthWeeks)
}

fun ProgramFragment.toProgram(): Program {
    val equipmentItems = equipment?.filterNotNull()?.map { it.fragments.equipmentFragment.toEquipment() }
    // A program without equipment gets a single placeholder item
    val equipmentOrPlaceholder = if (equipmentItems.isNullOrEmpty()) {
        // A null equipment list and a list holding only nulls both end here. For example, [null]
        // filters to [], isNullOrEmpty is true, and the program gets one Equipment with id -1.
        listOf(Equipment(-1, "", null, null))
    } else {
        equipmentItems
    }

    // Type falls back to STANDARD and a null averageDuration to -1. Restrictions and difficulty
    // that are null or unmatched stay null. The ActiveProgram converter below instead defaults
    // difficulty to MEDIUM.
    return Program(
        id,
        name,
        description,
        type?.name?.let { typeName ->
            TrainingType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) }
        } ?: TrainingType.STANDARD,
        imageV2,
        minDaysPerWeek,
        maxDaysPerWeek,
        lengthWeeks.fragments.lengthWeeksFragment.toLengthWeeks(),
        averageDuration ?: -1,
        maxDurationSeconds,
        restrictions?.name?.let { restrictionName ->
            TrainingRestriction.values().firstOrNull { it.name.equals(restrictionName, ignoreCase = true) }
        },
        difficulty?.name?.let { difficultyName ->
            Difficulty.values().firstOrNull { it.name.equals(difficultyName, ignoreCase = true) }
        },
        instructors?.filterNotNull()?.map { it.fragments.instructorsFragment.toGuideItem() } ?: emptyList(),
        tags?.filterNotNull()?.map { it.fragments.tagFragment.toProgramTag() } ?: emptyList(),
        filters?.filterNotNull()?.map { it.fragments.filterFragment.toFilter() } ?: emptyList(),
        equipmentOrPlaceholder
    )
}

/**
 * Repeats the fragment mapping with two differences. Difficulty falls back to MEDIUM rather than
 * null, and empty equipment stays an empty list with no placeholder item.
 */
private fun ProgramsQuery.ActiveProgram.toProgram(): Program {
    val program = fragments.programFragment

    return Program(
        program.id,
        program.name,
        program.description,
        program.type?.name?.let { typeName ->
            TrainingType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) }
        } ?: TrainingType.STANDARD,
        program.imageV2,
        program.minDaysPerWeek,
        program.maxDaysPerWeek,
        program.lengthWeeks.fragments.lengthWeeksFragment.toLengthWeeks(),
        program.averageDuration ?: -1,
        program.maxDurationSeconds,
        program.restrictions?.name?.let { restrictionName ->
            TrainingRestriction.values().firstOrNull { it.name.equals(restrictionName, ignoreCase = true) }
        },
        program.difficulty?.name?.let { difficultyName ->
            Difficulty.values().firstOrNull { it.name.equals(difficultyName, ignoreCase = true) }
        } ?: Difficulty.MEDIUM,
        program.instructors?.filterNotNull()?.map { it.fragments.instructorsFragment.toGuideItem() } ?: emptyList(),
        program.tags?.filterNotNull()?.map { it.fragments.tagFragment.toProgramTag() } ?: emptyList(),
        program.filters?.filterNotNull()?.map { it.fragments.filterFragment.toFilter() } ?: emptyList(),
        program.equipment?.filterNotNull()?.map { it.fragments.equipmentFragment.toEquipment() } ?: emptyList()
    )
}

private fun InstructorsFragment.toGuideItem(): TrainingInstructor {
    return TrainingInstructor(id, name, image, position)
}

/**
 * Takes a nullable receiver. A null result gives a ProgramsResult with no active program and an
 * empty category list.
 */
fun ProgramsQuery.VideoWorkout?.toProgramsOverview(): ProgramsResult {
    return ProgramsResult(
        this?.activeProgram?.toProgram(),
        this?.categories?.filterNotNull()?.map { it.toProgramCategory() } ?: emptyList()
    )
}

/**
 * Only ON_DEMAND and PAST_LIVE have archive statuses. A null receiver or any other video type
 * gives null.
 */
private fun VideoType?.toArchiveStatus(): LiveStream.ArchiveStatus? {
    return when (this) {
        VideoType.ON_DEMAND -> LiveStream.ArchiveStatus.ON_DEMAND
        VideoType.PAST_LIVE -> LiveStream.ArchiveStatus.PAST_LIVE
        else -> null
    }
}

/**
 * Formats the date as zero-padded year-month-day text in a fixed locale, so the output doesn't
 * depend on the device's default locale. The time zone is still the default one. A new formatter
 * is built on every call, so no formatter is shared between threads.
 */
private fun Date.toDateModel(): DateModel {
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        .format(this)
        .let { DateModel(it, false) }
}

/**
 * Categories are ordered by position before conversion. Any category whose conversion returns
 * null, which happens only when its workouts list is null, is left out.
 */
fun SingleWorkoutsCategoriesQuery.VideoWorkout?.toWorkoutListItems(): List<WorkoutListItem> {
    return this?.onDemandExtendedWorkoutCategories
        ?.sortedBy { it.position }
        ?.mapNotNull { it.toWorkoutListItem() }
        ?: emptyList()
}

/**
 * Each pulled notification is tried as simple text, then join program, then timer, and the first
 * non-null result wins. A variant whose converter returns null for a missing field falls through
 * to the next variant. A notification that matches none is dropped, and a null `me` or list gives
 * an empty list.
 */
fun TrainingNotificationsQuery.Data.toTrainingNotifications(): List<TrainingNotification> {
    return me?.pullNotifications?.mapNotNull { notification ->
        notification.asSimpleText?.toSimpleTextNotification()
            ?: notification.asJoinProgram?.toJoinProgramNotification()
            ?: notification.asTimer?.toTimerTrainingNotification()
    } ?: emptyList()
}

/**
 * Null days are skipped, and each remaining date is formatted through toDateModel.
 */
fun WorkoutDatesQuery.VideoWorkout.toWorkoutDates(): List<DateModel> {
    return workoutDays?.filterNotNull()?.map { it.date.toDateModel() } ?: emptyList()
}

/**
 * If any entry converts to a workout entity, the result is a WorkoutCategory of those workouts
 * only, and live entries in the same category are discarded. For example, [live A, workout B]
 * gives a WorkoutCategory holding just B. Otherwise a non-null list, even an empty one, gives a
 * LiveWorkoutCategory of its live workouts. The result is null only when workouts is null.
 */
private fun SingleWorkoutsCategoriesQuery.OnDemandExtendedWorkoutCategory.toWorkoutListItem(): WorkoutListItem? {
    return workouts
        ?.mapNotNull { it.asWorkoutEntity?.toSingleWorkout() }
        ?.takeIf { it.isNotEmpty() }
        ?.let { WorkoutListItem.WorkoutCategory(id, name, it) }
        ?: workouts?.let { categoryItems ->
            WorkoutListItem.LiveWorkoutCategory(id, name, categoryItems.mapNotNull { it.asLiveWorkout?.toLiveStream() })
        }
}

/**
 * Matches by name ignoring case and falls back to MEDIUM, so the result is never null.
 */
private fun DifficultyLevel.toDifficulty(): Difficulty {
    val levelName = name
    return Difficulty.values().firstOrNull { it.name.equals(levelName, ignoreCase = true) } ?: Difficulty.MEDIUM
}

private fun TrainingNotificationsQuery.AsJoinProgram.toJoinProgramNotification(): JoinProgramTrainingNotification? {
    // Each `?: return null` exits the whole function, so a missing id, programId or text drops the
    // notification. Only the description may be absent.
    return JoinProgramTrainingNotification(
        id = id ?: return null,
        programId = programId ?: return null,
        title = text ?: return null,
        description = description
    )
}

/**
 * Text that is null or empty drops the notification before id is checked. After isNullOrEmpty,
 * text is known to be non-null, which lets it be passed as text.
 */
private fun TrainingNotificationsQuery.AsSimpleText.toSimpleTextNotification(): SimpleTextTrainingNotification? {
    if (text.isNullOrEmpty()) return null

    return SimpleTextTrainingNotification(
        id = id ?: return null,
        text = text
    )
}

/**
 * All four values are required. A missing deadline, or a deadline without a date, drops the
 * notification like a missing id does.
 */
private fun TrainingNotificationsQuery.AsTimer.toTimerTrainingNotification(): TimerTrainingNotification? {
    return TimerTrainingNotification(
        id = id ?: return null,
        programId = programId ?: return null,
        text = text ?: return null,
        deadline = deadline?.date ?: return null
    )
}

/**
 * The when has no else branch, so adding a TalbeRoReason constant stops compilation until it is
 * mapped here. The same holds for the two converters below.
 */
fun TalbeRoReason.toInterruptionFeedback(): TrainingFeedback {
    return when (this) {
        TalbeRoReason.EASY -> TrainingFeedback.INTERRUPTED_TRAINING_TOO_EASY
        TalbeRoReason.HARD -> TrainingFeedback.INTERRUPTED_TRAINING_TOO_HARD
        TalbeRoReason.EXPLORE -> TrainingFeedback.INTERRUPTED_TRAINING_IM_JUST_EXPLORING_APP
        TalbeRoReason.DISLIKE -> TrainingFeedback.INTERRUPTED_TRAINING_I_DIDNT_LIKE_IT
        TalbeRoReason.OTHER -> TrainingFeedback.INTERRUPTED_TRAINING_OTHER
    }
}

fun WorkoutChallenge.toChallengeFeedback(): TrainingFeedback {
    return when (this) {
        WorkoutChallenge.EASY -> TrainingFeedback.AFTER_TRAINING_EASY
        WorkoutChallenge.PERFECT -> TrainingFeedback.AFTER_TRAINING_PERFECT
        WorkoutChallenge.HARD -> TrainingFeedback.AFTER_TRAINING_HARD
    }
}

fun Satisfaction.toSatisfactionFeedback(): TrainingFeedback {
    return when (this) {
        Satisfaction.DISLIKE -> TrainingFeedback.AFTER_TRAINING_I_DIDNT_LIKE_IT
        Satisfaction.NEUTRAL -> TrainingFeedback.AFTER_TRAINING_WAS_NEUTRAL
        Satisfaction.LIKE -> TrainingFeedback.AFTER_TRAINING_I_LIKE_IT_A_LOT
    }
}

/**
 * The sixth argument is always an empty list. A null difficulty stays null, and any other level
 * goes through toDifficulty, which falls back to MEDIUM.
 */
private fun SingleWorkoutsCategoriesQuery.AsWorkoutEntity.toSingleWorkout(): SingleWorkout {
    return SingleWorkout(
        id,
        name,
        image,
        duration,
        exercisesCount,
        emptyList(),
        difficulty?.toDifficulty()
    )
}

/**
 * If workoutDetailsById is null, the result still builds, with id -1, empty strings, zero counts,
 * empty lists and null difficulty and teaser. Exercise groups use the lenient
 * WorkoutDetailsByIdQuery converters. The audio, image and video lists are mapped without
 * filterNotNull. The thirteenth argument is always an empty list.
 */
fun WorkoutDetailsByIdQuery.VideoWorkout.toWorkoutDetails(): SingleWorkoutDetails {
    return SingleWorkoutDetails(
        workoutDetailsById?.id ?: -1,
        workoutDetailsById?.name ?: "",
        workoutDetailsById?.description ?: "",
        workoutDetailsById?.duration ?: 0,
        workoutDetailsById?.image ?: "",
        workoutDetailsById?.initialAudio ?: "",
        workoutDetailsById?.exercisesCount ?: 0,
        workoutDetailsById?.exerciseGroups?.filterNotNull()?.map { it.toExerciseGroup() } ?: emptyList(),
        workoutDetailsById?.audio?.map { it.toMediaItem() } ?: emptyList(),
        workoutDetailsById?.images?.map { it.toMediaItem() } ?: emptyList(),
        workoutDetailsById?.video?.map { it.toMediaItem() } ?: emptyList(),
        workoutDetailsById?.difficulty?.toDifficulty(),
        emptyList(),
        workoutDetailsById?.teaser?.toTeaser()
    )
}

/**
 * A null thumbnail URL becomes an empty string; the other teaser fields pass through unchanged.
 */
private fun VideoWorkoutDetailsQuery.Teaser.toTeaser(): Teaser {
    return Teaser(name, description, videoUrl, thumbnailUrl ?: "", duration)
}

private fun WorkoutDetailsByIdQuery.Teaser.toTeaser(): Teaser {
    return Teaser(name, description, videoUrl, thumbnailUrl ?: "", duration)
}

/**
 * Uses a case-sensitive valueOf, so an audio type name that AudioType doesn't declare throws. The
 * WorkoutDetailsByIdQuery version below falls back to UNDEFINED instead.
 */
private fun VideoWorkoutDetailsQuery.Audio1.toTrainingAudio(): TrainingAudio {
    return TrainingAudio(url, start, AudioType.valueOf(type.name))
}

private fun WorkoutDetailsByIdQuery.Audio1.toTrainingAudio(): TrainingAudio {
    val typeName = type.name
    return TrainingAudio(
        url,
        start,
        AudioType.values().firstOrNull { it.name.equals(typeName, ignoreCase = true) } ?: AudioType.UNDEFINED
    )
}

/**
 * programTitle fills both the plan's programName and the day's programName. With no
 * workoutDetails, ids become -1, strings become empty and counts become zero. Exercise groups go
 * through the strict VideoWorkoutDetailsQuery converter, so a group with a null or unknown type
 * still throws even though every scalar here has a default.
 */
fun VideoWorkoutDetailsQuery.VideoWorkout.toTrainingPlanDay(): TrainingPlanDay {
    return TrainingPlanDay(
        programName = workoutDetails?.programTitle ?: "",
        day = TrainingDay(
            programId = workoutDetails?.programId ?: -1,
            programName = workoutDetails?.programTitle ?: "",
            trainingId = workoutDetails?.id ?: -1,
            name = workoutDetails?.name ?: "",
            description = workoutDetails?.description ?: "",
            duration = workoutDetails?.duration ?: 0,
            workoutDoneAt = workoutDetails?.workoutDoneAt?.date,
            exercisesSkipped = workoutDetails?.exercisesSkipped?.filterNotNull() ?: emptyList(),
            image = workoutDetails?.image ?: "",
            initialAudio = workoutDetails?.initialAudio ?: "",
            exerciseGroups = workoutDetails?.exerciseGroups?.filterNotNull()?.map { it.toExerciseGroup() }
                    ?: emptyList(),
            audio = workoutDetails?.audio?.map { it.toMediaItem() }
                    ?: emptyList(),
            images = workoutDetails?.images?.map { it.toMediaItem() }
                    ?: emptyList(),
            video = workoutDetails?.video?.map { it.toMediaItem() }
                    ?: emptyList(),
            exercisesCount = workoutDetails?.exercisesCount ?: 0,
            teaser = workoutDetails?.teaser?.toTeaser()
        )
    )
}

fun ProgramDetailsQuery.ProgramDetails.toTrainingProgramDetails(): TrainingProgramDetails {
    // Builds one entry for the easier program and one for the harder, then the filter removes any
    // entry whose metadata is null. The result has between zero and two entries, with EASIER
    // always before HARDER.
    val alternatives = listOf(
        TrainingInfo(
            Adjustment.EASIER,
            alternativeEasierProgram?.fragments?.programFragment?.toProgram()
        ),
        TrainingInfo(
            Adjustment.HARDER,
            alternativeHarderProgram?.fragments?.programFragment?.toProgram()
        )
    ).filter { it.metadata != null }

    // Each workout's own difficulty is converted first and passed in, so a null difficulty stays
    // null for that workout.
    return TrainingProgramDetails(
        workouts?.filterNotNull()?.map { it.toTrainingWorkout(it.difficulty?.toDifficulty()) } ?: emptyList(),
        minDaysPerWeek,
        alternatives
    )
}

/**
 * Null entries in the video data are removed; repeat and description pass through unchanged.
 */
private fun VideoWorkoutDetailsQuery.Video1.toTrainingVideo(): TrainingVideo {
    return TrainingVideo(data.filterNotNull(), repeat, description)
}

private fun WorkoutDetailsByIdQuery.Video1.toTrainingVideo(): TrainingVideo {
    return TrainingVideo(data.filterNotNull(), repeat, description)
}

/**
 * The training type uses `type!!` and a case-sensitive valueOf. A workout with a null or unknown
 * type throws here, whereas toProgram falls back to STANDARD.
 */
private fun ProgramDetailsQuery.Workout.toTrainingWorkout(difficulty: Difficulty?): TrainingWorkout {
    return TrainingWorkout(
        programId,
        programTitle,
        id,
        name,
        TrainingType.valueOf(type!!.name),
        image,
        duration,
        exercisesCount,
        exerciseGroups?.filterNotNull()?.map { it.toTrainingExerciseGroup() } ?: emptyList(),
        difficulty
    )
}

/**
 * Strict like the workout converter: a null or undeclared exercise type throws. Equipment goes
 * through the ProgramDetailsQuery.Equipment converter.
 */
private fun ProgramDetailsQuery.Exercise.toTrainingExercise(): TrainingExercise {
    return TrainingExercise(
        id,
        name,
        ExerciseType.valueOf(type!!.name),
        description,
        image,
        previewDuration,
        duration,
        previewVideo?.filterNotNull() ?: emptyList(),
        energyExpenditure,
        equipment?.filterNotNull()?.map { it.toEquipment() } ?: emptyList()
    )
}

/**
 * Unlike ExerciseGroup, this group takes no group type, only id, name, converted exercises and the
 * trailing constant.
 */
private fun ProgramDetailsQuery.ExerciseGroup.toTrainingExerciseGroup(): TrainingExerciseGroup {
    return TrainingExerciseGroup(
        id,
        name,
        exercises?.filterNotNull()?.map { it.toTrainingExercise() } ?: emptyList(),
        1
    )
}

/**
 * Same fields as the WorkoutDetailsByIdQuery exercise converter, but the type goes through
 * `type!!` and valueOf, so it throws instead of defaulting to EXERCISE.
 */
private fun VideoWorkoutDetailsQuery.Exercise.toExerciseItem(): ExerciseItem {
    return ExerciseItem(
        id,
        name,
        description,
        uniqueId,
        ExerciseType.valueOf(type!!.name),
        image,
        previewDuration,
        duration,
        previewVideo?.filterNotNull() ?: emptyList(),
        energyExpenditure,
        equipment?.filterNotNull()?.map { it.toEquipment() } ?: emptyList(),
        videos?.filterNotNull()?.map { it.toTrainingVideo() } ?: emptyList(),
        audios?.filterNotNull()?.map { it.toTrainingAudio() } ?: emptyList()
    )
}

/**
 * Missing program or workout parts become null ids, empty names and zero counts.
 */
fun DashboardWorkoutQuery.WorkoutsCalendar.toDomainModel(): DashboardWorkout {
    // exerciseCount, energyExpenditure and workoutTime are read from the calendar entry itself,
    // not from its workout. For example, an entry with no workout still keeps its own
    // exerciseCount while workoutName becomes empty. programDay comes from dayNo and programDays
    // from the user program's length.
    return DashboardWorkout(
        programId = program?.id,
        programName = program?.name ?: "",
        programDay = userProgram?.dayNo ?: 0,
        programDays = userProgram?.length ?: 0,
        workoutId = workout?.id,
        workoutName = workout?.name ?: "",
        workoutImage = workout?.image,
        workoutDifficulty = workout?.difficulty?.toDifficulty(),
        exerciseCount = exerciseCount ?: 0,
        durationInSeconds = workout?.duration ?: 0,
        energyExpenditure = energyExpenditure ?: 0,
        progressInSeconds = workoutTime ?: 0
    )
}
