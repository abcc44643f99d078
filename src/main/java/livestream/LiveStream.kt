package livestream

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A live class: an upcoming or streaming teaser, or an archived recording (archive set).
 */
@Parcelize
data class LiveStream(
    val id: Int,
    val title: String,
    val type: LiveStreamType,
    val description: String,
    val imageUrl: String,
    val date: Date?,
    val advanceTime: Int = 0,
    val exercises: List<StreamExercise>? = null,
    val hasAccess: Boolean,
    val status: LiveStreamStatus,
    val category: LiveStreamCategory?,
    val archive: LiveStreamHost? = null
) : Parcelable {

    val isArchived: Boolean get() = archive != null
    val isArchival: Boolean get() = isArchived
    val isLive: Boolean get() = isArchived
    val isEnded: Boolean get() = status == LiveStreamStatus.ENDED
    val startDate: Date? get() = date
    val endDate: Date? get() = date

    companion object Factory {
        /**
         * A stream known only by its id, as a link names it; the details screen looks up the rest.
         * A finished one counts as archived.
         */
        fun create(id: Int, type: LiveStreamType, finished: Boolean) = LiveStream(
            id = id,
            title = "",
            type = type,
            description = "",
            imageUrl = "",
            date = null,
            hasAccess = false,
            status = if (finished) LiveStreamStatus.ENDED else LiveStreamStatus.UNAVAILABLE,
            category = null,
            archive = if (finished) LiveStreamHost("", 0, null, null) else null
        )
    }

    enum class LiveStreamType { TRAINING, NON_TRAINING }

    enum class LiveStreamStatus { PENDING, STREAMING, ENDED, UNAVAILABLE }

    enum class ArchiveStatus { PAST_LIVE, ON_DEMAND }

    @Parcelize
    data class LiveStreamCategory(val id: Int, val name: String) : Parcelable

    @Parcelize
    data class StreamExercise(val id: Int, val name: String, val thumbnail: String, val icon: String) : Parcelable

    /** The recording of an archived stream; duration in seconds. */
    @Parcelize
    data class LiveStreamHost(
        val url: String,
        val duration: Int,
        val status: ArchiveStatus?,
        val color: String?
    ) : Parcelable
}
