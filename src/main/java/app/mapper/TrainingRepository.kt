/*
 * Runs the app's training GraphQL queries and one mutation through Apollo, each wrapped in an
 * RxJava observable that subscribes on the IO scheduler and delivers on the Android main thread.
 * Results are mapped to domain models and handed to callbacks, and each public method returns the
 * Disposable the caller must keep and dispose. Three clients derived from the injected one differ
 * only in their default HTTP cache policy. Workout-for-date lookups chain a second query that
 * fills in missing media from the program's assets. fetchExercises also publishes its latest list
 * to a shared StateFlow.
 */
package app.mapper

import dates.DateModel
import app.exercise.PregnancyStatus
import app.training4.Program
import programs.model.ProgramsResult
import training.TrainingRestriction
import app.training2.SingleWorkoutDetails
import app.training2.TrainingPlanDay
import app.training2.TrainingProgramDetails
import app.workout.list.WorkoutListItem
import app.workout2.ActiveProgramQuery
import app.workout2.ProgramAssetsQuery
import app.workout2.ProgramDetailsQuery
import app.workout2.ProgramsQuery
import app.workout2.SingleWorkoutsCategoriesQuery
import app.workout2.TrainingNotificationsQuery
import app.workout2.VideoWorkoutDetailsQuery
import app.workout2.WorkoutDatesQuery
import app.workout2.WorkoutDetailsByIdQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification
import pl.lanvovio.dietandtraining.trainings.RestrictionAcceptanceMutation
import timber.log.Timber

/**
 * A single instance per injector, so cacheFlow is shared by every caller of fetchExercises.
 */
@Singleton
class TrainingRepository @Inject constructor(private val apolloClient: ApolloClient) {
    /**
     * Starts empty and is replaced as a whole by each successful fetchExercises response; nothing
     * else writes it.
     */
    private val mutableCacheFlow = MutableStateFlow<List<WorkoutListItem>>(emptyList())
    val cacheFlow: StateFlow<List<WorkoutListItem>>
        get() = mutableCacheFlow

    /**
     * Built from the injected client's configuration, but answers only from the HTTP cache and
     * never goes to the network.
     */
    private val cacheOnlyClient = apolloClient.newBuilder()
        .defaultHttpCachePolicy(HttpCachePolicy.CACHE_ONLY)
        .build()

    /**
     * A cached response younger than one hour is reused; an older or missing one is fetched from
     * the network.
     */
    private val cacheFirstClient = apolloClient.newBuilder()
        .defaultHttpCachePolicy(HttpCachePolicy.CACHE_FIRST.expireAfter(1, TimeUnit.HOURS))
        .build()

    private val networkOnlyClient = apolloClient.newBuilder()
        .defaultHttpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
        .build()

    /**
     * true picks the one-hour cache-first client and false the network-only one; every other
     * method uses the injected client's own default policy.
     */
    private fun selectClient(useCache: Boolean) = when(useCache){
        true -> cacheFirstClient
        else -> networkOnlyClient
    }

    /**
     * A null workoutDetails gives false, because both null-safe lists then read as empty; video
     * plays no part in the check.
     */
    private fun hasAllDetails(workoutDetails: VideoWorkoutDetailsQuery.WorkoutDetails?) =
        !workoutDetails?.audio.isNullOrEmpty() && !workoutDetails?.images.isNullOrEmpty()

    /**
     * Null entries are dropped and a null list stays null, which lets the caller fall through to a
     * null field; the next two mappers follow the same shape for audio and images.
     */
    private fun mapSets(videos: List<ProgramAssetsQuery.Video?>?) = videos?.filterNotNull()
        ?.map { VideoWorkoutDetailsQuery.Video(it.typename, it.videoId, it.title, it.url, it.type) }

    private fun mapExercises(audios: List<ProgramAssetsQuery.Audio?>?) = audios?.filterNotNull()
        ?.map { VideoWorkoutDetailsQuery.Audio(it.typename, it.audioId, it.title, it.url, it.type) }

    private fun mapMeasurements(images: List<ProgramAssetsQuery.Image?>?) = images?.filterNotNull()
        ?.map { VideoWorkoutDetailsQuery.Image(it.typename, it.imageId, it.title, it.url, it.type) }

    // When the workout lacks audio or images, they are taken from the assets of its program.
    private fun fetchTrainingDetails(response :Response<VideoWorkoutDetailsQuery.Data>) :Observable<Response<VideoWorkoutDetailsQuery.Data>>? {
        // Returns the response untouched when audio and images are already present, so no second
        // request is made.
        val workoutDetails = response.data?.videoWorkout?.workoutDetails
        if (hasAllDetails(workoutDetails)) {
            return Observable.just(response)
        }

        // Without a program id there is nothing to look up, so the response passes through
        // unchanged.
        val programId = response.data?.videoWorkout?.workoutDetails?.programId ?: return Observable.just(response)

        // Uses the injected client, so its default cache policy applies to the assets request as
        // well.
        val followUpCall =
           Rx2Apollo.from(apolloClient.query(ProgramAssetsQuery(programId)))

        // zip pairs the single original response with the assets response, and an error from the
        // assets query reaches the subscriber's onError.
        return Observable.zip(
            Observable.just(response),
            followUpCall
        ) { handleTrainingResponse, handleProgramAssetsResponse ->
            val trainingData = handleTrainingResponse.data?.videoWorkout

            val program = handleProgramAssetsResponse.data?.videoWorkout?.activeProgram
            // Each list keeps its own value when non-empty and otherwise takes the program's. For
            // example, 2 videos, empty audio and null images keep the videos and take audio and
            // images from the program; if the program has none, the field becomes null.
            val updatedTrainingData = trainingData?.copy(
                workoutDetails = trainingData.workoutDetails?.copy(
                    video = trainingData.workoutDetails?.video?.takeIf { it.isNotEmpty() } ?: mapSets(program?.videos),
                    audio = trainingData.workoutDetails?.audio?.takeIf { it.isNotEmpty() } ?: mapExercises(program?.audios),
                    images = trainingData.workoutDetails?.images?.takeIf { it.isNotEmpty() } ?: mapMeasurements(program?.images)
                )
            )

            // Only the data is replaced; the other fields of the response are carried over by
            // copy.
            handleTrainingResponse.copy(data = handleTrainingResponse.data?.copy(videoWorkout = updatedTrainingData))
        }
    }

    /**
     * The restriction's enum name is converted with fromRawValue and sent as the mutation's input.
     */
    fun acceptRestriction(trainingRestriction: TrainingRestriction, onComplete: () -> Unit, onError: () -> Unit): Disposable {
        val status = PregnancyStatus.fromRawValue(trainingRestriction.name)
        val observable = Rx2Apollo.from(apolloClient.mutate(RestrictionAcceptanceMutation(Input.fromNullable(status)))
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The positional lambdas are onError, onComplete and onNext, so the mutation's result is
        // ignored and only completion or failure is reported.
        return observable.subscribeBy({
            it.printStackTrace()
            onError()
        }, {
            onComplete()
        }, {

        })
    }

    /**
     * onNext fires only when the whole user, active program and fragment chain is present;
     * otherwise neither callback is called.
     */
    fun fetchUserData(onNext: (Program) -> Unit, onError: () -> Unit): Disposable {
        val observable = Rx2Apollo.from(
            apolloClient.query(
                ActiveProgramQuery()
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        return observable.subscribeBy(onError = {
            it.printStackTrace()
            onError()
        }, onNext = {
            it.data?.user?.activeProgram?.program?.programFragment?.let { program -> onNext(program.toProgram()) }
        })
    }

    /**
     * Reads ProgramsQuery from the cache-only client; errors are only logged and there is no error
     * callback, and onNext may receive null.
     */
    fun loadCachedProgram(onNext: (ProgramsResult?) -> Unit) = Rx2Apollo.from(
            cacheOnlyClient.query(
                ProgramsQuery()
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
            Timber.e(it)
        }, onNext = {
            onNext(it.data?.videoWorkout?.toProgramsOverview())
        }
    )

    /**
     * Sends WorkoutDatesQuery; as in acceptRestriction, the lambdas are onError, an empty
     * onComplete and onNext, which stays silent when videoWorkout is absent.
     */
    fun fetchCategories(onNext: (List<DateModel>) -> Unit, onError: () -> Unit): Disposable {
        val observable = apolloClient.query(WorkoutDatesQuery())

        return Rx2Apollo.from(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            {
                it.printStackTrace()
                onError()
            }, {

            }, {
                it.data()?.videoWorkout?.let { data ->
                    onNext(data.toWorkoutDates())
                }
            })
    }

    /**
     * A response without data still calls onNext, but with an empty list.
     */
    fun fetchTrainingNotifications(onNext: (List<TrainingNotification>) -> Unit, onError: () -> Unit): Disposable {
        val observable = apolloClient.query(TrainingNotificationsQuery())

        return Rx2Apollo.from(observable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            onError = {
                it.printStackTrace()
                onError()
            }, onNext = {
                val notifications = it.data?.toTrainingNotifications() ?: emptyList()
                onNext(notifications)
            })
    }

    /**
     * Nothing is delivered when programDetails or its mapping is null, and onError is not called
     * either.
     */
    fun fetchWorkout(programId: Int, onNext: (TrainingProgramDetails) -> Unit, onError: () -> Unit): Disposable {
        val observable = apolloClient.query(ProgramDetailsQuery(programId))

        return Rx2Apollo.from(observable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            {
                it.printStackTrace()
                onError()
            }, {

            }, {
                it.data()?.videoWorkout?.programDetails?.toTrainingProgramDetails()?.let { options -> onNext(options)}
            })
    }

    /**
     * Unlike fetchCategories, errors are logged through Timber before onError, and onNext may
     * receive null.
     */
    fun fetchProgram(onNext: (ProgramsResult?) -> Unit, onError: () -> Unit): Disposable {
        val observable = apolloClient.query(ProgramsQuery())

        return Rx2Apollo.from(observable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
                Timber.e(it)
                onError()
        }, onNext = {
            onNext(it.data()?.videoWorkout?.toProgramsOverview())
        })
    }

    /**
     * onNext is skipped when videoWorkout is null.
     */
    fun fetchExerciseDetails(workoutId: Int, onNext: (SingleWorkoutDetails) -> Unit, onError: () -> Unit): Disposable {
        val observable = apolloClient.query(
            WorkoutDetailsByIdQuery(workoutId)
        )

        return Rx2Apollo.from(observable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            {
                it.printStackTrace()
                onError()
            }, {

            }, {
                it.data?.videoWorkout?.let { data -> onNext(data.toWorkoutDetails()) }
            })
    }

    /**
     * useCache chooses between the one-hour cache and a forced network request.
     */
    fun fetchExercises(useCache: Boolean, onNext: (List<WorkoutListItem>) -> Unit, onError: () -> Unit): Disposable {
        return Rx2Apollo.from(selectClient(useCache).query(SingleWorkoutsCategoriesQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
            {
                it.printStackTrace()
                onError()
            }, {

            }, {
                // A response without data yields an empty list, which is still delivered and also
                // clears the cache flow.
                val exercises = it.data?.videoWorkout?.toWorkoutListItems() ?: emptyList()
                onNext(exercises)
                // The flow is updated after the callback, on the main thread.
                mutableCacheFlow.value = exercises
            })
    }

    /**
     * The date query's response goes through fetchTrainingDetails before mapping, so an error in
     * either the date query or the assets query ends in onError.
     */
    fun fetchWorkoutForDate(date: Date, onNext: (TrainingPlanDay) -> Unit, onError: () -> Unit): Disposable {

        val observable =
        Rx2Apollo.from(apolloClient.query(VideoWorkoutDetailsQuery(workoutDate = DateWrapper(date)))
        )
            .flatMap { fetchTrainingDetails(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        return observable.subscribeBy(
            {
                it.printStackTrace()
                onError()
            }, {

            }, {
                it.data?.videoWorkout?.let { data ->
                    onNext(data.toTrainingPlanDay())
                }
            })
    }
}
