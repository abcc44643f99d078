/*
 * Holds one nullable value for each question-data type in a single immutable value, so partly
 * filled sets can be carried around and compared by value.
 */
package pl.lanvovio.dietandtraining.questions.data.model

/**
 * Every one of the twenty-six properties is nullable and has no default, so callers must pass each
 * one, using null where there is no value. The workoutLocationV2Data property reuses the
 * WorkoutLocationData type.
 */
data class QuestionsData(
    val genderData: GenderData?,
    val ageData: AgeData?,
    val heightData: HeightData?,
    val weightData: WeightData?,
    val goalWeightData: GoalWeightData?,
    val dietGoalData: DietGoalData?,
    val activityLevelData: ActivityLevelData?,
    val activityLevelV2Data: ActivityLevelV2Data?,
    val spontaneousActivityLevel: SpontaneousActivityLevelData?,
    val dietTypeData: DietTypeData?,
    val macroDistributionData: MacroDistributionData?,
    val motivationData: MotivationData?,
    val motivationV2Data: MotivationV2Data?,
    val nutritionPreferencesData: NutritionPreferencesData?,
    val strengthWorkoutsExperienceData: StrengthWorkoutsExperienceData?,
    val strengthWorkoutsExperienceV2Data: StrengthWorkoutsExperienceV2Data?,
    val bodyPartsData: BodyPartsData?,
    val bodyPartsV2Data: BodyPartsV2Data?,
    val symptomsData: SymptomsData?,
    val conditionsData: ConditionsData?,
    val glp1UsageData: Glp1UsageData?,
    val tshData: TshData?,
    val trainerData: TrainerData?,
    val workoutLocationData: WorkoutLocationData?,
    val workoutLocationV2Data: WorkoutLocationData?,
    val dietLevelData: DietLevelData?
)
