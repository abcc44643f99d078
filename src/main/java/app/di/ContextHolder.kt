/*
 * Gives any holder of a Context the application's ApplicationInjector, or null when the context is
 * missing or the application is not a BaseApplication.
 */
package app.di

import android.content.Context
import pl.lanvovio.dietandtraining.BaseApplication

interface ContextHolder {

    fun getContext(): Context?

    object ComponentLookup {
        @JvmStatic
        fun componentFor(holder: ContextHolder): ApplicationInjector? {
            val application = holder.getContext()?.applicationContext
            return (application as? BaseApplication)?.injector
        }
    }
}
