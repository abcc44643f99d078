/*
 * Hosts a Compose screen in an Activity tied to a Dagger Hilt activity component. onCreate runs
 * base creation and binds the saved-state holder, then draws the window edge-to-edge, colors both
 * system bars from one theme value and sets the Compose content. The component manager is built
 * once and reused. onDestroy clears the holder bound during creation.
 */
package pl.lanvovio.dietandtraining.wrapped.mobile.details

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.activity.contextaware.OnContextAvailableListener
import d2.ThemeColors
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import qc.ContentState
import tz.ActivityHelper
import u21.ContentComposable
import androidx.core.view.WindowCompat
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.toArgb
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class WrappedActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    var viewModelComponent: SavedStateHandleHolder? = null
    /**
     * Volatile so the unlocked first check in componentManager sees a manager that another thread
     * has published.
     */
    @Volatile
    var cachedComponentManager: ActivityComponentManager? = null
    val componentManagerLock = Any()
    var injected = false
    var contentState: ContentState? = null

    init {
        addOnContextAvailableListener(OnContextAvailableListener(this, 22))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun finish() {
        super.finish()
        ActivityHelper.onActivityFinished(this)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Lazily creates the component manager under a lock.
    override fun componentManager(): ActivityComponentManager {
        if (cachedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        // The field cannot be null here, because the checks above assign it whenever it is still
        // empty.
        return cachedComponentManager!!
    }

    fun initSavedStateHolder(savedInstanceState: Bundle?) {
        // The base onCreate must run before the holder is read, so onCreate calls this method
        // first instead of calling super itself.
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHandleHolder
        viewModelComponent = holder
        // Only an invalid holder receives the activity's default view-model creation extras; a
        // valid one keeps the extras it already has.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSavedStateHolder(savedInstanceState)
        // The content fills the whole window behind the system bars, and both bars then take the
        // same theme color.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val barColor = ThemeColors.systemBarColor
        window.statusBarColor = barColor.toArgb()
        window.navigationBarColor = barColor.toArgb()
        // The insets controller picks the implementation for the running API level.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        val content = ContentComposable(13, this)
        setContent { content(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips clearing when creation never assigned the holder.
        viewModelComponent?.clear()
    }
}
