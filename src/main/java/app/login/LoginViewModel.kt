/*
 * View model keeping login state in a MutableStateFlow seeded with LoginState.empty.
 */
package app.login

import javax.inject.Inject
import base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel @Inject constructor() : BaseViewModel() {

    private val state = MutableStateFlow(LoginState.empty)

}
