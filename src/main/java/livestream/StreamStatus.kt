package livestream

/** The join link of a live stream and the stream's state. */
data class StreamStatus(val url: String?, val status: LiveStream.LiveStreamStatus)
