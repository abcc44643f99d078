/*
 * Converts GraphQL query results for live sessions into the app's live-stream models.
 * parseJoinLink and parseStatus walk data.me.live.link and throw when any step of that chain is
 * null. parseTeasers returns null in that case instead. All three share the private mappings for
 * session type and video status.
 */
package evnotix

import javax.inject.Inject
import app.exercise.TrainingType
import app.exercise.VideoStatus
import app.live.teaser.GetEvnoTixJoinLinkQuery
import app.live.teaser.EvnoTixStatusQuery
import app.live.teaser.LiveTeasersQuery
import livestream.LiveStream
import livestream.LiveStream.LiveStreamCategory
import livestream.LiveStream.LiveStreamStatus
import livestream.LiveStream.LiveStreamType
import livestream.LiveStream.StreamExercise
import livestream.StreamStatus

class EvnoTixMapper @Inject constructor() {

    /**
     * Only TRAINING keeps its meaning; every other training type becomes NON_TRAINING.
     */
    private fun mapSessionType(type: TrainingType): LiveStreamType = when (type) {
        TrainingType.TRAINING -> LiveStreamType.TRAINING
        else -> LiveStreamType.NON_TRAINING
    }

    /**
     * Null, NOT_FOUND_IN_VIMEO and UNKNOWN__ all become UNAVAILABLE, so callers see a single state
     * when there is no stream to play.
     */
    private fun mapStreamState(status: VideoStatus?): LiveStreamStatus = when (status) {
        VideoStatus.PENDING -> LiveStreamStatus.PENDING
        VideoStatus.STREAMING -> LiveStreamStatus.STREAMING
        VideoStatus.FINISHED -> LiveStreamStatus.ENDED
        VideoStatus.NOT_FOUND_IN_VIMEO,
        VideoStatus.UNKNOWN__,
        null -> LiveStreamStatus.UNAVAILABLE
    }

    /**
     * A null anywhere from data down to link ends in the thrown Exception rather than a null
     * result.
     */
    fun parseJoinLink(data: GetEvnoTixJoinLinkQuery.Data?): StreamStatus =
        data
            ?.me?.live?.link
            ?.let {
                StreamStatus(
                    it.url,
                    mapStreamState(it.status)
                )
            }
            ?: throw Exception("Cannot parse live teaser Join link")

    fun parseStatus(data: EvnoTixStatusQuery.Data?): LiveStreamStatus =
        data?.me?.live?.link?.let { mapStreamState(it.status) }
            ?: throw Exception("Cannot parse live teaser statuses")

    /**
     * Returns null when the stream list is absent and drops null entries. A missing description
     * becomes an empty string, while missing equipment or category stays null. Every item's status
     * is set to UNAVAILABLE, because this query does not supply one.
     */
    fun parseTeasers(data: LiveTeasersQuery.Data?): List<LiveStream>? = data?.me?.live?.stream
        ?.filterNotNull()
        ?.map {
            LiveStream(
                it.id,
                it.title,
                mapSessionType(it.type),
                it.descriptionHtml ?: "",
                it.imageUrl,
                it.startDate.date,
                it.advanceTime,
                it.equipment?.filterNotNull()?.map { equipment ->
                    StreamExercise(
                        equipment.id,
                        equipment.name,
                        equipment.thumbnail,
                        equipment.icon
                    )
                },
                it.hasAccess,
                LiveStreamStatus.UNAVAILABLE,
                it.category?.let { category ->
                    LiveStreamCategory(
                        category.id,
                        category.name
                    )
                },
            )
        }
}
