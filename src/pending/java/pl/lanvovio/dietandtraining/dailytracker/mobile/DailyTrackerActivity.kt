/*
 * Hosts the daily tracker screens and supplies its own dependency component and view-model
 * factory. One ActivityComponentManager is created on first demand and reused by
 * generatedComponent and onCreate. onCreate takes that manager's SavedStateHandleHolder and seeds
 * it with the default creation extras when it is invalid, and onDestroy clears it. screenTitle
 * formats a title from the tracker date for the details screen and leaves every other route to
 * BaseActivity.
 */
package pl.lanvovio.dietandtraining.dailytracker.mobile

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import base.mvvm.BaseActivity

import dagger.hilt.internal.GeneratedComponentManagerHolder

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import pl.lanvovio.dietandtraining.domain.navigation.DailyTrackerDetailsScreen

import routes.ScreenRoutes

import text.TextFormatter

import titles.DailyTrackerTitle

/**
 * Activity for the daily tracker.
 */
class DailyTrackerActivity : BaseActivity(), GeneratedComponentManagerHolder {
    /**
     * Null until onCreate stores the manager's holder, and onDestroy checks for null before using
     * it.
     */
    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager published by another
     * thread.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Becomes true when the listener registered in init runs, once a context is available.
     */
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { injected = true }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps BaseActivity's factory with the activity factory from DefaultViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            return DefaultViewModelFactories.getActivityFactory(
                this,
                super.defaultViewModelProviderFactory
            )
        }

    override fun screenTitle(
        params: Bundle,
        className: String?
    ): String = when {
        // For the details screen, the string under extra_tracker_date fills
        // DailyTrackerTitle.template. If that extra is missing, getString returns null and the
        // formatter receives null.
        ScreenRoutes.isRoute(DailyTrackerDetailsScreen::class, className) ->
            TextFormatter.format(
                DailyTrackerTitle.template,
                arrayOf<Any?>(params.getString("extra_tracker_date"))
            )

        else -> super.screenTitle(params, className)
    }

    // Creates the component manager lazily, guarded by double-checked locking.
    override fun componentManager(): ActivityComponentManager {
        // Unlocked read of the volatile field; this is the common path after the first call.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here, because either the first check saw a manager or the locked block just
        // created one.
        return componentManager!!
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val holder = componentManager().savedStateHandleHolder
        savedStateHandleHolder = holder
        // Extras are set only when the holder reports itself invalid, so a valid holder keeps its
        // existing state.
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the holder stored in onCreate is cleared.
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.clear()
        }
    }
}
