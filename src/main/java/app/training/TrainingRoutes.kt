/*
 * Gathers concrete analytics events for the training area, where each nested object or class fixes
 * an abstract event base and mostly just forwards its constructor arguments. Events without
 * parameters are singleton objects, and events with parameters are classes created for each
 * report. Some also mix in LiveEventTracking interfaces; there toBundle is overridden either to
 * choose which supertype's bundle is sent or to merge both. The outer object implements
 * LiveEventTracking so that liveState can be read on a stream inside with(TrainingRoutes).
 */
package app.training

import android.os.Bundle
import app.language.AppLanguage
import livestream.LiveStream
import live.analytics.LiveEventTracking

internal object TrainingRoutes : LiveEventTracking {

    /**
     * An event without parameters is an object, so one shared instance serves every report.
     */
    object TrainingsFilterScreen : FilterResultsEvent()
    object TrainingsOverviewScreen : TrainingPlanFilterEvent()
    object TrainingsHomeScreen : TrainingFilterEvent()
    object TrainingsListScreen : RepeatDayEvent()
    object TrainingPlanLanguageScreen : TrainingPlanLanguageEvent()
    object TrainingsSearchScreen : TrainingFilterFindEvent()

    /**
     * programId may be null, and TrainingSettingsEvent then reports the TrainingPlanDetails_single
     * location instead of TrainingDay.
     */
    class ProgramWorkoutScreen(
        programId: Int?,
        workoutId: Int,
    ) : TrainingSettingsEvent(programId, workoutId)

    class PlanScreen(planId: Int) : TrainingPlanFinishedScreen(planId)

    class LanguagePlanScreen(
        language: AppLanguage,
        planId: Int,
    ) : TrainingPlanCompletedEvent(language, planId)

    class ProgramWorkoutFinishedScreen(
        programId: Int?,
        workoutId: Int,
        trainingFinished: Boolean,
    ) : TrainingDownloadEvent(programId, workoutId, trainingFinished)

    class ProgramWorkoutFinishedOverview(
        programId: Int?,
        workoutId: Int,
        trainingFinished: Boolean,
    ) : TrainingContinueEvent(programId, workoutId, trainingFinished)

    class ProgramWorkoutFinishedDetails(
        programId: Int?,
        workoutId: Int,
        trainingFinished: Boolean,
    ) : TrainingStartEvent(programId, workoutId, trainingFinished)

    class ProgramWorkoutFinishedEvent(
        programId: Int?,
        workoutId: Int,
        trainingFinished: Boolean,
    ) : TrainingRepeatEvent(programId, workoutId, trainingFinished)

    class LanguagePlanDayScreen(
        language: AppLanguage,
        planId: Int,
        dayId: Int,
    ) : TrainingStartedEvent(language, planId, dayId)

    class LanguagePlanDayTraining(
        language: AppLanguage,
        planId: Int,
        dayId: Int,
    ) : TrainingEndEvent(language, planId, dayId)

    class LanguagePlanDayStart(
        language: AppLanguage,
        planId: Int,
        dayId: Int,
    ) : TrainingStretchEvent(language, planId, dayId)

    class LanguagePlanDayDetails(
        language: AppLanguage,
        planId: Int,
        dayId: Int,
    ) : WarmUpEvent(language, planId, dayId)

    class LanguagePlanDayPreview(
        language: AppLanguage,
        planId: Int,
        dayId: Int,
    ) : TrainingMainEvent(language, planId, dayId)

    class NextExerciseEvent(
        programId: Int?,
        workoutId: Int,
        nextExercise: Boolean,
        exerciseName: String,
        workoutName: String,
    ) : ChangeExerciseEvent(programId, workoutId, nextExercise, exerciseName,workoutName)

    /**
     * workoutName goes into the base's trainingDayName slot and so ends up under the trainingplan
     * key.
     */
    class PreviewNextExerciseScreen(
        programId: Int?,
        workoutId: Int,
        exerciseName: String,
        workoutName: String,
    ) : PreviewNextExerciseEvent(programId, workoutId, exerciseName,workoutName)

    class TrainingDayScreen(
        trainingId: Int,
        trainingDayId: Int
    ) : PauseExerciseEvent(trainingId, trainingDayId)

    class TrainingDayDetailsScreen(
        trainingId: Int,
        trainingDayId: Int,
    ) : ResumeExerciseEvent(trainingId, trainingDayId)

    class TrainingDayOverviewScreen(
        trainingId: Int,
        trainingDayId: Int,
    ) : PlayerSettingsEvent(trainingId, trainingDayId)

    class TrainingIdDetailsScreen(
        id: Int
    ) : TrainingSelectEvent(id)

    class TrainingWeekDayScreen(
        id: Int,
        week: Int,
        trainingDayId: Int,
    ) : TrainingDayInfoEvent(id, week, trainingDayId)

    class TrainingWeekScreen(
        id: Int,
        week: Int,
    ) : TrainingWeekEvent(id, week)

    class TrainingIdScreen(
        id: Int
    ) : TrainingPlanDetailsScreen(id)

    class TrainingIdOnlyScreen(
        id: Int
    ) : TrainingPlanOverviewEvent(id)

    class TrainingPreselectEventScreen(
        id: Int,
        continuationSelected: Boolean,
    ) : TrainingPlanDetailsEvent(id, continuationSelected)

    class TrainingIdEvent(id: Int) : TrainingPlanSelectEvent(id)

    class CategoryTypeDetailsScreen(categoryType: String) :
        CategoryWorkoutListScreen(categoryType)

    /**
     * Feeds TrainingPreselectEvent, which writes id as a string and maps continuationSelected to
     * continue or new.
     */
    class TrainingPreselectScreen(
        id: Int,
        continuationSelected: Boolean,
    ) : TrainingPreselectEvent(id, continuationSelected)

    class CategoryTypeScreen(categoryType: String) :
        CategoryPreselectEvent(categoryType)

    /**
     * Produces the tap-promoted_join payload, with programId under promoted_program_ID.
     */
    class PromotedProgramJoinScreen(
        programId: Int,
    ) : PromotedJoinEvent(programId)

    class ProgramIdScreen(
        programId: Int,
    ) : PromotedDiscardEvent(programId)

    /**
     * A null promotedStream leaves id and state null, but location TrainingPlanList_single and
     * type TRAINING are still reported.
     */
    class TrainingPlanListEvent(promotedStream: LiveStream?) :
        TrainingPlanListSingleEvent(), LiveEventTracking.PromotedLiveEventData {
        override val subType: String? = null
        override val id: Int? = promotedStream?.id
        // with(TrainingRoutes) brings the outer object's liveState extension into scope for the
        // stream.
        override val state: LiveEventTracking.LiveState? = promotedStream?.let { with(TrainingRoutes) { it.liveState } }

        override val location: String = "TrainingPlanList_single"
        override val type: LiveStream.LiveStreamType = LiveStream.LiveStreamType.TRAINING

        // Both supertypes supply toBundle, so an explicit choice is required. The bundle comes
        // only from PromotedLiveEventData, and the class base's toBundle is not called.
        override fun toBundle(): Bundle = super<LiveEventTracking.PromotedLiveEventData>.toBundle()
    }

    /**
     * Reports under the basic TrainingSelectAccept category, with trainingId written as
     * training_id.
     */
    class TrainingSettingsScreen(
        trainingId: Int,
    ) : TrainingSelectAcceptEvent(trainingId)

    class TrainingSelectScreen(
        trainingId: Int,
    ) : TrainingPlayerScreen(trainingId)

    /**
     * The nullable teaser flags are exposed as newLiveWorkout and newLiveOther for NewLiveFlags to
     * serialise.
     */
    class ProgramWorkoutStreamEvent(
        programId: Int?,
        trainingDayId: Int,
        hasUnseenTrainingTeasers: Boolean?,
        hasUnseenNonTrainingTeasers: Boolean?,
    ) : TrainingDayScreenEvent(programId, trainingDayId), LiveEventTracking.NewLiveFlags {

        override val newLiveWorkout: Boolean? = hasUnseenTrainingTeasers
        override val newLiveOther: Boolean? = hasUnseenNonTrainingTeasers

        /**
         * Starts from the TrainingDayScreenEvent bundle and then copies in the NewLiveFlags keys.
         * putAll overwrites any key the two bundles share, so the flag values win on a clash.
         */
        override fun toBundle(): Bundle = super<TrainingDayScreenEvent>.toBundle().apply {
            putAll(super<LiveEventTracking.NewLiveFlags>.toBundle())
        }
    }

    /**
     * Every parameter defaults to null, so the event can be built with no arguments.
     */
    class PromotedProgramStreamEvent(
        promotedProgramId: Int? = null,
        joinButtonActive: Boolean? = null,
        override val newLiveWorkout: Boolean? = null,
        override val newLiveOther: Boolean? = null,
    ) : PromotedProgramListEvent(promotedProgramId, joinButtonActive), LiveEventTracking.NewLiveFlags {

        /**
         * Same merge as above: the base bundle comes first and the live flags override any shared
         * key.
         */
        override fun toBundle(): Bundle = super<PromotedProgramListEvent>.toBundle().apply {
            putAll(super<LiveEventTracking.NewLiveFlags>.toBundle())
        }
    }

    /**
     * Live join and details events need only the stream, and their location is fixed to
     * TrainingPlanList_single.
     */
    class TrainingStreamDetailsEvent(override val stream: LiveStream) :
        LiveEventTracking.LiveJoinEvent {
        override val location: String = "TrainingPlanList_single"
    }

    class TrainingStreamEvent(override val stream: LiveStream) :
        LiveEventTracking.LiveDetailsEvent {
        override val location: String = "TrainingPlanList_single"
    }

    class LiveStreamEvent(
        override val newLiveWorkout: Boolean?,
        override val newLiveOther: Boolean?,
    ) : AllWorkoutsEvent(), LiveEventTracking.NewLiveFlags {

        /**
         * Merges the AllWorkoutsEvent bundle with the live flags, and the flags take precedence on
         * shared keys.
         */
        override fun toBundle(): Bundle = super<AllWorkoutsEvent>.toBundle().apply {
            putAll(super<LiveEventTracking.NewLiveFlags>.toBundle())
        }
    }

    /**
     * Each filter list may hold null entries, and they are forwarded unchanged to
     * FilterOptionEvent.
     */
    class TrainingFilterScreenLists(
        location: List<String?>,
        difficulty: List<String?>,
        trainerId: List<Int?>,
    ) : FilterOptionEvent(location, difficulty, trainerId)
}
