package refresh

import java.util.Date

/**
 * The part of the app's data a web page changed; the dated ones name the day changed.
 */
sealed class RefreshDataModule {
    object DietSettings : RefreshDataModule()
    object LaboratoryTests : RefreshDataModule()
    object Measurements : RefreshDataModule()
    object Biometrics : RefreshDataModule()
    object Hydration : RefreshDataModule()
    class Tracker(val date: Date?) : RefreshDataModule()
    class MealPlan(val date: Date?) : RefreshDataModule()
    object InsulinCalculator : RefreshDataModule()
    object BloodSugar : RefreshDataModule()
    object SystemOfMeasurements : RefreshDataModule()
    object UserSettings : RefreshDataModule()
    object Tests : RefreshDataModule()
}
