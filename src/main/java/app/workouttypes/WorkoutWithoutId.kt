package app.workouttypes

import app.training2.TrainingDayInfo

/**
 * A workout shown only from the data it carries; it has no id to load or download by.
 */
interface WorkoutWithoutId : TrainingDayInfo
