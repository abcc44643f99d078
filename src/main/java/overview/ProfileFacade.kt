/*
 * Gathers profile-screen operations behind one injected object. Each shown method wraps its
 * arguments in the matching use case's params and returns whatever run returns, with no caching or
 * added logic.
 */
package overview

import javax.inject.Inject
import achievement.AchievementModel
import app.domain.UseCase
import app.progress.HydrationUseCase
import app.progress.SetHydrationUseCase
import calendar.CalendarMonthUseCase
import usecases.GetProfileUseCase
import usecases.MeasurementValidationUseCase
import usecases.SelectAchievementsUseCase

class ProfileFacade @Inject constructor(
    private val sendHydration: SetHydrationUseCase,
    private val removeLastHydration: HydrationUseCase,
    private val sendMeasurement: MeasurementValidationUseCase,
    private val getProfileData: GetProfileUseCase,
    private val getCalendarEventsData: CalendarMonthUseCase,
    private val processProfileAchievementsForDisplay: SelectAchievementsUseCase,
) {
    /**
     * UseCase.None() supplies the empty params object for a use case that takes no input.
     */
    fun getProfile() = getProfileData.run(UseCase.None())

    /**
     * This method shares its name with the sendMeasurement field. In the body, sendMeasurement
     * refers to the property, so the call is not recursive.
     */
    fun sendMeasurement(
        measurement: Double,
        unit: String
    ) = sendMeasurement.run(
        MeasurementValidationUseCase.MeasurementParams(
            measurement = measurement,
            unit = unit
        )
    )

    /**
     * month and year are passed on unchecked, so any range rules belong to CalendarMonthUseCase.
     */
    fun getCalendarEvents(
        month: Int,
        year: Int
    ) = getCalendarEventsData.run(
        CalendarMonthUseCase.MonthYearParams(
            month = month,
            year = year
        )
    )

    /**
     * achievements and count are forwarded untouched. How count limits the selection is decided
     * inside SelectAchievementsUseCase.
     */
    fun processAchievements(
        achievements: List<AchievementModel>,
        count: Int
    ) = processProfileAchievementsForDisplay.run(
        SelectAchievementsUseCase.AchievementParams(achievements, count)
    )
}
