package base.mvvm

import androidx.lifecycle.ViewModelProvider

abstract class BaseActivity : app.systembars.BaseActivity() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

}
