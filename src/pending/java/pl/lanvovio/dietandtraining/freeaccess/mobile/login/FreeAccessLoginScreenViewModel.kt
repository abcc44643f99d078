/*
 * Holds the state of the free access login screen and turns user intents into state updates,
 * navigation and a login attempt. State is an atomically swapped ScreenState that wraps a
 * FreeAccessLoginModel. Most updates read the current value, build a copy of the model and retry
 * compareAndSet until no other writer has slipped in, keeping the existing events. The email is
 * seeded once from saved state, the password arrives through PasswordChanged intents, and login
 * either records a password or general error or, on success, launches a follow-up task.
 */
package pl.lanvovio.dietandtraining.freeaccess.mobile.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import bq0.ViewModelTasks
import d20.ScreenChangeUseCase
import e70.ValidationState
import ga0.FreeAccessLoginTasks
import ha0.CloseClicked
import ha0.ErrorOccurred
import ha0.FreeAccessLoginError
import ha0.FreeAccessLoginIntent
import ha0.FreeAccessLoginModel
import ha0.HeaderAction
import ha0.LoginClicked
import ha0.PasswordChanged
import kj.ValidatePasswordUseCase
import lz0.HeaderBackIntent
import lz0.HeaderDialogIntent
import lz0.HeaderIntent
import pl.lanvovio.dietandtraining.domain.common.domain.network.FatalError
import qk.InitLoggedUserSessionUseCase
import rd.LoginUseCase
import tc0.AuthenticateUseCase
import uz.IntentsHistory
import uz.MviViewModel
import yz.NavigateUseCase
import zy0.DialogConfirmed
import zy0.DialogDismissed
import zy0.DialogRetried
import zy0.ScreenState

/**
 * The initial model is not loading, has both text fields empty, a VALID password state and no
 * error.
 */
internal class FreeAccessLoginScreenViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val navigateUseCase: NavigateUseCase,
    private val loginUseCase: LoginUseCase,
    private val authenticateUseCase: AuthenticateUseCase,
    private val screenChangeUseCase: ScreenChangeUseCase,
    private val initLoggedUserSessionUseCase: InitLoggedUserSessionUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
) : MviViewModel<FreeAccessLoginModel, FreeAccessLoginIntent>(
    FreeAccessLoginModel(false, "", "", ValidationState.VALID, null)
) {

    /**
     * Runs once per view model: the "email" entry of SavedStateHandle, or an empty string when it
     * is absent, becomes the email field's starting text, and all other fields and events are
     * kept.
     */
    init {
        // Compare-and-set loop: retried until the state was not changed concurrently.
        do {
            val value = state.value
            val screenState = value as ScreenState
            // Reads state.value a second time instead of reusing value; if another writer changes
            // state between the two reads, compareAndSet against value fails and the loop retries.
            val model = (state.value as ScreenState).model as FreeAccessLoginModel
            val initialEmail: String = savedStateHandle["email"] ?: ""
        } while (!state.compareAndSet(
                value,
                ScreenState.create(model.copy(emailTextFieldValue = initialEmail), screenState.events)
            )
        )
    }

    /**
     * Suspends on loginUseCase and then on authenticate, and treats a null token like rejected
     * credentials. It never rethrows: runCatching collects every failure and turns it into a model
     * error.
     */
    suspend fun login(email: String, password: String) {
        runCatching {
            val token = loginUseCase(email, password) ?: throw UnauthorizedException()
            authenticateUseCase.authenticate(token)
        }.onFailure { cause ->
            if (cause is UnauthorizedException) {
                // This is the null-token case: loading stops and the password is marked NOT_VALID,
                // while error keeps its previous value.
                do {
                    val value = state.value
                    val screenState = value as ScreenState
                } while (!state.compareAndSet(
                        value,
                        ScreenState.create(
                            ((state.value as ScreenState).model as FreeAccessLoginModel)
                                .copy(isLoading = false, passwordError = ValidationState.NOT_VALID),
                            screenState.events
                        )
                    )
                )
            } else {
                // Any other failure, from either use case, stops loading and sets GeneralError,
                // while passwordError keeps its previous value.
                do {
                    val value = state.value
                    val screenState = value as ScreenState
                } while (!state.compareAndSet(
                        value,
                        ScreenState.create(
                            ((state.value as ScreenState).model as FreeAccessLoginModel)
                                .copy(isLoading = false, error = FreeAccessLoginError.GeneralError),
                            screenState.events
                        )
                    )
                )
            }
        }.onSuccess {
            // Runs only when both calls succeeded; the follow-up task is launched in
            // viewModelScope, so login returns without waiting for it.
            viewModelScope.launch(block = FreeAccessLoginTasks(this, null, 0))
        }
    }

    /**
     * Dispatches on the newest intent; intentsHistory also carries the previous intent, which
     * header dialog results use to replay it.
     */
    override fun handleIntents(intentsHistory: IntentsHistory<FreeAccessLoginIntent>) {
        when (val intent = intentsHistory.intent) {
            is HeaderAction -> onHeaderIntent(intent.action, intentsHistory)
            is CloseClicked -> navigateUseCase.navigateBack()
            is PasswordChanged -> {
                // Stores the typed password exactly as entered and keeps the other fields and the
                // events.
                val password = intent.password
                do {
                    val value = state.value
                    val screenState = value as ScreenState
                } while (!state.compareAndSet(
                        value,
                        ScreenState.create(
                            ((state.value as ScreenState).model as FreeAccessLoginModel)
                                .copy(passwordTextFieldValue = password),
                            screenState.events
                        )
                    )
                )
            }
            is LoginClicked -> {
                MviViewModel.launchTask(this, this, false, null, null, ViewModelTasks(this, null, 8), 6)
            }
            is ErrorOccurred -> {
                // Wraps the cause in a FatalError and applies it through ScreenState.withError
                // instead of through a model copy.
                val fatalError = FatalError(intent.cause, 0)
                do {
                    val value = state.value
                } while (!state.compareAndSet(value, (value as ScreenState).withError(fatalError)))
            }
        }
    }

    /**
     * Back and dismiss both navigate back, while confirm and retry resend the intent that came
     * before this one, so that action runs again. When there is no previous intent they do
     * nothing, and other header intents are ignored.
     */
    private fun onHeaderIntent(headerIntent: HeaderIntent, intentsHistory: IntentsHistory<FreeAccessLoginIntent>) {
        val previousIntent = intentsHistory.previousIntent
        when (headerIntent) {
            is HeaderBackIntent -> navigateUseCase.navigateBack()
            is HeaderDialogIntent -> when (headerIntent.result) {
                DialogDismissed -> navigateUseCase.navigateBack()
                DialogConfirmed -> {
                    previousIntent?.let { intent -> sendIntent(intent) }
                }
                DialogRetried -> {
                    previousIntent?.let { intent -> sendIntent(intent) }
                }
            }
            else -> Unit
        }
    }

    /**
     * Thrown by login when loginUseCase returns null, and caught by login's own failure handler.
     */
    class UnauthorizedException : Exception()
}
