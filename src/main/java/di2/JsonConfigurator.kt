/*
 * Registers contextual serializers so that Date and LocalDate values encode through the app's own
 * serializers. It mutates the builder passed in, which is how JsonModule uses it.
 */
package di2

import java.time.LocalDate
import java.util.Date
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import app.serialization.time.DateSerializer
import app.serialization.time.LocalDateSerializer

object JsonConfigurator {

    fun configureJson(builder: JsonBuilder) {
        builder.serializersModule = SerializersModule {
            contextual(Date::class, DateSerializer)
            contextual(LocalDate::class, LocalDateSerializer)
        }
    }
}
