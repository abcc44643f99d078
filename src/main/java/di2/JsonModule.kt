/*
 * Creates a Json instance whose serializers module comes from JsonConfigurator.
 */
package di2

import kotlinx.serialization.json.Json

object JsonModule {

    fun provideJson(): Json = Json {
        JsonConfigurator.configureJson(this)
    }
}
