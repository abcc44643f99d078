/*
 * Both helpers use setValue, so callers must be on the main thread, as LiveData requires.
 */
package app.extensions

import androidx.lifecycle.MutableLiveData
import events.EmptyEvent
import events.Event

fun MutableLiveData<EmptyEvent>.postEmpty() {
    setValue(EmptyEvent())
}

fun <T> MutableLiveData<Event<T>>.setWrappedValue(value: T) {
    this.setValue(Event(value))
}
