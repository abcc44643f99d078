package pl.lanvovio.dietandtraining.wrapped.mobile.details

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.activity.contextaware.OnContextAvailableListener
import d2.ColorUtils
import d2.ThemeColors
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import qc.ContentState
import tz.ActivityHelper
import u21.ContentComposable
import androidx.core.view.WindowCompat
import xr0.DecorViewWrapper
import y4.EdgeToEdgeApi26
import y4.EdgeToEdgeApi30
import y4.EdgeToEdgeApi35
import y4.EdgeToEdgeBase
import f.ActivityComposeExtensions
import s1.ComposableLambda
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class WrappedActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    var viewModelComponent: SavedStateHandleHolder? = null
    @Volatile
    var cachedComponentManager: ActivityComponentManager? = null
    val componentManagerLock = Any()
    var injected = false
    var contentState: ContentState? = null

    init {
        addOnContextAvailableListener(OnContextAvailableListener(this, 22))
    }

    override fun component(): Any = componentManager().component()

    override fun finish() {
        super.finish()
        ActivityHelper.onActivityFinished(this)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory())

    // Lazily creates the component manager under a lock.
    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one. The field is volatile so
        // other threads see the published instance.
        if (cachedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return cachedComponentManager!!
    }

    fun initSavedStateHolder(savedInstanceState: Bundle?) {
        // super.onCreate runs here, so onCreate must call this first and must not call
        // super.onCreate again.
        super.onCreate(savedInstanceState)
        val holder = componentManager().savedStateHolder()
        viewModelComponent = holder
        if (holder.r()) {
            holder.B(defaultViewModelCreationExtras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSavedStateHolder(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val barColor = ThemeColors.systemBarColor
        window.statusBarColor = ColorUtils.toArgb(barColor)
        window.navigationBarColor = ColorUtils.toArgb(barColor)
        val controllerWindow: Window = window
        val decorView: View = window.decorView
        val decorViewWrapper = DecorViewWrapper(decorView)
        // Checks run from the highest level down, so each device gets the newest controller it
        // supports. For example, API 33 gets EdgeToEdgeApi30.
        val sdkInt = Build.VERSION.SDK_INT
        // Picks the system bar controller for the running API level.
        (if (sdkInt >= 35) EdgeToEdgeApi35(controllerWindow, decorViewWrapper)
        else if (sdkInt >= 30) EdgeToEdgeApi30(controllerWindow, decorViewWrapper)
        else if (sdkInt >= 26) EdgeToEdgeApi26(controllerWindow, decorViewWrapper)
        else EdgeToEdgeBase(controllerWindow, decorViewWrapper)).applyBarStyle()
        val content = ContentComposable(13, this)
        ActivityComposeExtensions.setContent(this, ComposableLambda(content, 1675988400, true))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a destroy that happens before onCreate set the holder.
        viewModelComponent?.clear()
    }
}
