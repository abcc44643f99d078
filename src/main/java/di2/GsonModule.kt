/*
 * Supplies a Gson that writes and reads dates as year-month-day only.
 */
package di2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonModule {

    fun provideGson(): Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd")
        .create()
}
