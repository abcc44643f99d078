package app.di

import android.content.Context
import pl.lanvovio.dietandtraining.BaseApplication

interface ContextHolder {

    val context: Context?

    object ComponentLookup {
        @JvmStatic
        fun componentFor(holder: ContextHolder): ApplicationInjector? {
            val application = holder.context?.applicationContext
            return (application as? BaseApplication)?.injector
        }
    }
}
