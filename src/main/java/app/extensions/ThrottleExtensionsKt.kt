package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Calls made while the previous call's window is still running are dropped.
fun <T> CoroutineScope.throttleFirst(windowDuration: Long, destinationFunction: (T) -> Unit): (T) -> Unit {
    // One holder is shared by every call of the returned function. A call runs only after the
    // previous job, including its delay, has completed.
    var holder: Job? = null
    return { param: T ->
        if ((holder == null) || holder!!.isCompleted) {
            holder = launch {
                destinationFunction(param)
                delay(windowDuration)
            }
        }
    }
}
