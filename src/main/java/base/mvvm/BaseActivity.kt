/*
 * Activity base adding an injected ViewModel factory to the system-bars activity.
 */
package base.mvvm

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

abstract class BaseActivity : app.systembars.BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

}
