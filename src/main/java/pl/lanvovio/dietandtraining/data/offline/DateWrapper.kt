package pl.lanvovio.dietandtraining.data.offline

import java.util.Date

/**
 * The value of the GraphQL Date scalar (see app.date.DateAdapter for its text form).
 */
data class DateWrapper(val date: Date)
