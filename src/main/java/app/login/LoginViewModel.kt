package app.login

import base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel : BaseViewModel() {

    /**
     * Starts from LoginState.empty: blank fields, no errors and no progress.
     */
    private val state = MutableStateFlow(LoginState.empty)

}
