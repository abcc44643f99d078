/*
 * Observes the LiveData for this lifecycle owner and passes each emitted value, null included, to
 * body.
 */
package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import base.NamedBase

fun <L : LiveData<NamedBase?>> LifecycleOwner.observeLiveData(
    liveData: L,
    body: (NamedBase?) -> Unit
) {
    liveData.observe(this) { t -> body(t) }
}
