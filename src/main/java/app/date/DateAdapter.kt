/*
 * Converts between GraphQL custom scalar values and DateWrapper using one SimpleDateFormat built
 * from the given pattern and the default locale. Decoding parses the scalar's string form; on any
 * failure it logs the error and returns the current time instead of throwing.
 */
package app.date

import logging.DebugLog
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateAdapter(
    pattern: String,
    timeZone: String? = null
) : CustomTypeAdapter<DateWrapper> {

    private val format = SimpleDateFormat(pattern, Locale.getDefault()).apply {
        // When timeZone is null, the format keeps the JVM default time zone.
        timeZone?.let {
            this.timeZone = TimeZone.getTimeZone(it)
        }
    }

    override fun decode(value: CustomTypeValue<*>): DateWrapper {
        return try {
            val date = format.parse(value.value.toString())
            DateWrapper(date)
        } catch (throwable: Throwable) {
            DebugLog.e(throwable, "Failed at decoding CustomTypeValue<*> to Date")
            DateWrapper(Calendar.getInstance().time)
        }
    }

    override fun encode(value: DateWrapper): CustomTypeValue<*> = CustomTypeValue.GraphQLString(format.format(value.date))
}
