/*
 * Reads and writes workout reminder settings through Apollo GraphQL calls wrapped as RxJava 2
 * streams. Each public method runs its query or mutation on the IO scheduler and delivers results
 * on the Android main thread, so subscribers can update views directly. The read paths convert the
 * raw response with the private parse helpers, and a missing level anywhere in the response
 * becomes an empty list.
 */
package data.reminders

import javax.inject.Singleton
import javax.inject.Inject
import app.exercise.AvailableDay
import app.exercise.Weekday
import app.workout2.WorkoutDatesQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.lanvovio.dietandtraining.architecture.reminders.settings.WorkoutReminderDay
import pl.lanvovio.dietandtraining.reminders.RemindersSettingsMutation
import reminders.RemindersSettingsQuery
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
@Singleton

class RemindersRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {

    /**
     * A null at any step from data to available gives an empty list. A present list, even an empty
     * one, yields all seven weekdays from mapToReminderDays.
     */
    private fun parseReminders(
        response: Response<RemindersSettingsQuery.Data>
    ): List<WorkoutReminderDay> {
        return response.data?.me?.pushSetting?.available?.mapToReminderDays().orEmpty()
    }

    private fun parseDates(
        response: Response<WorkoutDatesQuery.Data>
    ): List<Date> {
        // Null entries and entries without a date are dropped, so the result never holds nulls.
        return response.data?.videoWorkout?.workoutDays?.mapNotNull { it?.date }.orEmpty()
    }

    fun getReminderDays(): Observable<List<WorkoutReminderDay>> {
        return Rx2Apollo.from(apolloClient.query(RemindersSettingsQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::parseReminders)
    }

    fun getReminderDates(): Observable<List<Date>> {
        return Rx2Apollo.from(apolloClient.query(WorkoutDatesQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::parseDates)
    }

    fun updateReminders(enabled: Boolean, days: List<WorkoutReminderDay>): Completable {
        val parser = SimpleDateFormat("HH:mm", Locale.ROOT)
        // A day whose enum name matches no Weekday rawValue is left out of the request. Times are
        // sent as 24-hour HH:mm text, so 6:05 pm becomes 18:05.
        val availableDays = days.mapNotNull { reminder ->
            Weekday.values()
                .firstOrNull { it.rawValue == reminder.weekDay.name }
                ?.let { weekday ->
                    AvailableDay(
                        weekday,
                        parser.format(reminder.time)
                    )
                }
        }
        // ignoreElements discards the mutation's response, so the Completable only signals
        // completion or an error.
        return Rx2Apollo.from(
            apolloClient.mutate(
                RemindersSettingsMutation(
                    isEnabled = enabled,
                    available = Input.fromNullable(availableDays)
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElements()
    }

}
