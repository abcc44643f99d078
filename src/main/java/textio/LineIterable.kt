/*
 * Adapts a BufferedReader to a line Sequence; hasNext reads one line ahead and caches it, and next
 * hands that line over.
 */
package textio

import kotlin.sequences.Sequence
import java.io.BufferedReader
import java.util.NoSuchElementException

// Lazily yields the lines of the reader, one readLine() at a time.
internal class LineIterable(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        // Set once readLine returns null, so the reader is never read again after the end.
        private var exhausted = false

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            // Clearing the cache makes the next hasNext read a fresh line.
            return nextLine!!.also { nextLine = null }
        }

        override fun hasNext(): Boolean {
            if (nextLine == null && !exhausted) {
                nextLine = reader.readLine()
                if (nextLine == null) exhausted = true
            }
            return nextLine != null
        }
    }
}
