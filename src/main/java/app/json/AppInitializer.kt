/*
 * Contract for setup code that runs against the Application instance.
 */
package app.json

import android.app.Application

interface AppInitializer {
    fun initialize(application: Application)
}
