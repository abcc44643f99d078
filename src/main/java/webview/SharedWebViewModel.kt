package webview

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.webview.ObservePostMessagesUseCase
import base.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shared by the activity's screens: messages published for the web pages become PostMessage
 * effects, and a closed page is announced as UrlChanged so native screens can refresh.
 */
class SharedWebViewModel @Inject constructor(
    observePostMessages: ObservePostMessagesUseCase
) : BaseViewModel() {

    private val _effects = MutableSharedFlow<WebViewEffect>(extraBufferCapacity = 5)
    val effects: SharedFlow<WebViewEffect> = _effects

    init {
        observePostMessages(Unit)
            .onEach { _effects.emit(WebViewEffect.PostMessage(it)) }
            .launchIn(viewModelScope)
    }

    fun sendEffect(effect: WebViewEffect) {
        _effects.tryEmit(effect)
        if (effect is WebViewEffect.ViewDestroyed) {
            _effects.tryEmit(WebViewEffect.UrlChanged(effect.url))
        }
    }
}
