/*
 * Wraps a live stream in a LiveMindfulnessItem, reusing its id and title and keeping the stream
 * itself.
 */
package app.mindfulness2

import livestream.LiveStream
import app.mindfulness.item.LiveMindfulnessItem

object EvnoTixMapper {

    fun toEvnoTixItem(evnoTix: LiveStream): LiveMindfulnessItem = evnoTix.mapEvnoTix()

    private fun LiveStream.mapEvnoTix(): LiveMindfulnessItem = LiveMindfulnessItem(
        id = id,
        title = title,
        stream = this
    )
}
