/*
 * Callbacks the parent fragment must implement; ProfileWrapperFragment checks for them in onCreate
 * and forwards to them.
 */
package profile

import pl.lanvovio.dietandtraining.core.model.Message

interface ProfileWrapperFragmentListener {

    fun onListenerLoad()

    fun onPricing()

    fun onMessageOpened(message: Message)

    fun onRefresh()

    fun onExit()
}
