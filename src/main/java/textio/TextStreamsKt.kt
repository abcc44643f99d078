package textio

import kotlin.sequences.Sequence
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

public fun BufferedReader.lineSequence(): Sequence<String> {
    return LineIterable(this).constrainOnce()
}

/**
 * Reads the entire content of this reader as a text and writes it to the given [out] writer.
 *
 * The reader is not closed by this function. You should close it manually.
 *
 * @param out the writer to write to.
 * @param bufferSize the size of the buffer used in the process.
 * @return the total number of characters copied.
 */
public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // Long, so totals above Int.MAX_VALUE characters do not overflow.
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read() returns -1 only at end of stream; a 0-length read is written and the loop goes on.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

public fun Reader.readText(): String {
    val buffer = StringWriter()
    // Holds the whole content in memory; the reader is left open.
    copyTo(buffer)
    return buffer.toString()
}
