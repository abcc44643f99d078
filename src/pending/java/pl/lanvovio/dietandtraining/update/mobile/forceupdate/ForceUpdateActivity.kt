package pl.lanvovio.dietandtraining.update.mobile.forceupdate

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import updates.ForceUpdateState
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class ForceUpdateActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var forceUpdateState: ForceUpdateState

    /** Set up in [initOnCreate] and released in [onDestroy]. */
    private var activityComponent: SavedStateHandleHolder? = null

    /** Lazily created component manager for this activity. */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null

    /** Lock for setting up [activityComponentManager]. */
    private val componentManagerLock = Any()

    /** Whether dependencies have already been injected. */
    private var injected = false

    init {
        // Injects dependencies once a context is available.
        addOnContextAvailableListener {
            if (!injected) {
                // The flag is set before injecting, so a later context-available callback never
                // injects a second time.
                injected = true
                (generatedComponent() as ForceUpdateActivityInjector).inject(this)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /** Returns a reference to a memoizing [ActivityComponentManager]. */
    override fun componentManager(): ActivityComponentManager {
        // If there is no component manager assigned at this point (null), create it.
        return activityComponentManager ?: synchronized(componentManagerLock) {
            // Double-checked locking. The second null check inside the lock stops two threads from
            // creating two managers, and @Volatile makes the assigned value visible to the
            // unlocked first check.
            activityComponentManager ?: ActivityComponentManager(this).also { activityComponentManager = it }
        }
    }

    private fun initOnCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs the context-available listener, so forceUpdateState is injected
        // before setContent uses it.
        super.onCreate(savedInstanceState)
        activityComponent = componentManager().savedStateHandleHolder
        if (activityComponent!!.isInvalid) {
            activityComponent!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The insets controller picks the implementation matching the platform version.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        setContent {
            groAppTheme {
                SystemBars()
                ForceUpdateScreenRoot(
                    goAction = forceUpdateState::goAction
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activityComponent != null) {
            // The null check covers a destroy that happens before onCreate has assigned the
            // component.
            activityComponent!!.clear()
        }
    }
}
