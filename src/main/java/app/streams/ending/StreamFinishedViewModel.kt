/*
 * Holds the finished-stream arguments and, when a stream is present, launches the use case that
 * marks it as ended in viewModelScope and passes a LiveStreamEndedItem to trackEvent. setArguments
 * must run before stream or title is read. Since the view model outlives the fragment's view, each
 * new view repeats both steps.
 */
package app.streams.ending

import javax.inject.Inject
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.domain.MarkLivesAsEndedUseCase
import app.livestream.LiveStreamEndedItem
import base.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import livestream.LiveStream

class StreamFinishedViewModel @Inject constructor(
    private val markLivesAsEndedUseCase: MarkLivesAsEndedUseCase
) : BaseViewModel() {

    private lateinit var arguments: Bundle

    /**
     * Parsed once, on first read, so a later setArguments with a different bundle does not change
     * this value.
     */
    val stream: LiveStream? by lazy { arguments.getParcelable<LiveStream>("stream") }
    val title: String? by lazy { arguments.getString("title") }

    fun setArguments(args: Bundle) {
        arguments = args

        stream?.let {
            refreshLives(it)
            emitNavigation(it)
        }
    }

    private fun emitNavigation(stream: LiveStream) {
        trackEvent(
            LiveStreamEndedItem(
                id = stream.id,
                type = stream.type,
                subType = stream.category?.name,
                participated = this@StreamFinishedViewModel.stream != null
            )
        )
    }

    private fun refreshLives(stream: LiveStream) {
        viewModelScope.launch {
            markLivesAsEndedUseCase.invoke(stream)
        }
    }
}
