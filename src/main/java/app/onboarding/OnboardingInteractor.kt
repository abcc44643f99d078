/*
 * Collects the stored onboarding answers, turns them into one GraphQL save mutation and sends it
 * through Apollo with RxJava. save reloads the forms from the repository and gathers the six
 * answers into OnboardingData, then subscribeSave runs the request on the io scheduler and
 * delivers results on the main thread. The subscription joins the shared CompositeDisposable, so
 * disposing that container cancels a pending save. Unset choices become null optional inputs,
 * while age falls back to 18.
 */
package app.onboarding

import app.exercise.ActivityLevel
import app.exercise.DietGoal
import app.exercise.Gender2
import app.exercise.HeightUnit
import app.exercise.UserMeasurementHeightInput
import app.exercise.UserMeasurementWeightInput
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.lanvovio.dietandtraining.SaveOnboardingSettingsMutation
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose

class OnboardingInteractor(
  private val onboardingRepository: OnboardingRepository,
  private val apolloClient: ApolloClient,
  private val compositeDisposable: CompositeDisposable
) {

  fun clearRepository() {
    onboardingRepository.clearPreferences()
  }

  fun save() {
    // reloadForms runs before any findForm call, so the six lookups below read whatever the
    // repository holds after the reload.
    onboardingRepository.reloadForms()
    subscribeSave(
        OnboardingData(onboardingRepository.findForm(Gender::class.java),
            onboardingRepository.findForm(Age::class.java),
            onboardingRepository.findForm(BodyArea::class.java),
            onboardingRepository.findForm(Purpose::class.java),
            onboardingRepository.findForm(Frequency::class.java),
            onboardingRepository.findForm(Dimensions::class.java)))
  }

  // The stored answers are cleared once the mutation completes; errors are ignored.
  private fun subscribeSave(onboardingData: OnboardingData): Disposable {
    // The returned Disposable is already in compositeDisposable and save drops it, so cancellation
    // only goes through the container.
    return Rx2Apollo.from(apolloClient.mutate(toMutation(onboardingData)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy({ _ -> }, onboardingRepository::clearPreferences, { _ -> })
        .addTo(compositeDisposable)
  }

  private fun toMutation(onboardingData: OnboardingData): SaveOnboardingSettingsMutation {
    // The mapping is exhaustive; NOTHING, meaning no choice was made, maps to null.
    val gender: Gender2? = when (onboardingData.gender.gender) {
      Gender.GenderType.FEMALE -> Gender2.FEMALE
      Gender.GenderType.MALE -> Gender2.MALE
      Gender.GenderType.NOTHING -> null
    }

    val age: Int? = onboardingData.age.age

    val goal: DietGoal? = when (onboardingData.purpose.goal) {
      Purpose.Goal.INCREASING_MUSCLE_MASS -> DietGoal.GAIN_MUSCLE_MASS
      Purpose.Goal.WEIGHT_INCREASE -> DietGoal.PUT_ON_WEIGHT
      Purpose.Goal.WEIGHT_MAINTAINING -> DietGoal.STABILIZATION
      Purpose.Goal.WEIGHT_REDUCTION -> DietGoal.SLIMMING
      Purpose.Goal.NOTHING -> null
    }

    // choose!! throws a NullPointerException if no frequency is stored, on the calling thread
    // before any request is built; NOTHING still maps to null.
    val activityLevel: ActivityLevel? = when (onboardingData.frequency.choose!!) {
      Frequency.ExerciseFrequency.NONE -> ActivityLevel.ACTIVITY_LEVEL_NONE
      Frequency.ExerciseFrequency.OCCASIONALLY -> ActivityLevel.ACTIVITY_LEVEL_LOW
      Frequency.ExerciseFrequency.OFTEN_STRENGTH -> ActivityLevel.ACTIVITY_LEVEL_MEDIUM
      Frequency.ExerciseFrequency.OFTEN_AEROBIC -> ActivityLevel.ACTIVITY_LEVEL_HIGH
      Frequency.ExerciseFrequency.NOTHING -> null
    }

    // Diet types are sent as numeric ids 3 to 6; for example VEGAN goes out as 5, and NOTHING as
    // null.
    val diet: Int? = when (onboardingData.dimensions.diet) {
      Dimensions.Diet.CLASSIC -> 3
      Dimensions.Diet.VEGETARIAN -> 4
      Dimensions.Diet.VEGAN -> 5
      Dimensions.Diet.HIGH_PROTEIN -> 6
      Dimensions.Diet.NOTHING -> null
    }

    // Age is the only non-optional argument, so a missing age is sent as 18 rather than null.
    // Current and target weights share the same conversion.
    return SaveOnboardingSettingsMutation(Input.optional<Gender2>(gender), age ?: 18,
        Input.optional<UserMeasurementHeightInput>(toHeightInput(onboardingData.dimensions.height)),
        Input.optional<UserMeasurementWeightInput>(toWeightInput(onboardingData.dimensions.currentWeight)),
        Input.optional<UserMeasurementWeightInput>(toWeightInput(onboardingData.dimensions.targetWeight)),
        Input.optional<DietGoal>(goal), Input.optional<ActivityLevel>(activityLevel),
        Input.optional<Int>(diet))
  }

  // Imperial heights are sent as a total number of inches.
  private fun toHeightInput(height: Measurement.HeightMeasurement?): UserMeasurementHeightInput? {
    if (height == null) return null
    return when (height.unit) {
      // centimeters!! throws if a CM height has no centimeter value.
      HeightUnit.CM ->  UserMeasurementHeightInput(height.centimeters!!.toInt(), height.unit)
      // Fractional inches are truncated, so 5 ft 7.5 in becomes 5*12 + 7 = 67. A missing part
      // counts as 0; with both parts missing the height is null.
      HeightUnit.IN -> if (height.feet == null && height.inches == null) null
          else UserMeasurementHeightInput((height.feet?.toInt() ?: 0) * 12 + (height.inches?.toInt() ?: 0), height.unit)
      else -> null
    }
  }

  private fun toWeightInput(weight: Measurement.WeightMeasurement?): UserMeasurementWeightInput? {
    // Kilograms win when both are set, so 70 kg with 154 lb sends 70.0 KG. The stored unit field
    // is ignored, and with neither value set the result is null.
    return weight?.kilograms?.let { UserMeasurementWeightInput(it.toDouble(), UserMeasurementWeightUnitType.KG) }
        ?: weight?.pounds?.let { UserMeasurementWeightInput(it.toDouble(), UserMeasurementWeightUnitType.LB) }
  }
}
