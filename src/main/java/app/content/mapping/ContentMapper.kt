/*
 * Turns a query result of categories and scenes into a list of UI sections of content items, with
 * a "Featured" section in front when any item is featured. toSections sorts categories by position
 * and maps each one through toSection. toSection sorts that category's scenes and maps each one
 * through toItem, so the order is kept at both levels. Unsupported types come back as null and are
 * dropped along the way. Only after every section is built does headerSection read their items to
 * gather the featured ones, so the header can only hold items that survived mapping.
 */
package app.content.mapping

import app.category.ArchivedLivesCategory
import app.category.Category
import app.exercise.AudioCategory
import app.exercise.ContentCategory
import app.exercise.VideoType
import app.mindfulness.item.ArchivedLiveMindfulnessItem
import app.mindfulness.item.BreathSequence4444Item
import app.mindfulness.item.ContentItem
import livestream.LiveStream
import solravik.SolraVikQuery

fun SolraVikQuery.SolraVik?.toSections(): List<Category> {
    // A null receiver or null categories gives an empty list. Categories whose toSection returns
    // null are dropped after sorting, so the remaining sections keep their relative position
    // order.
    val build = this?.categories?.sortedBy { it.position }?.mapNotNull { it.toSection() } ?: emptyList()
    val header = build.headerSection()
    // Prepend the header if featured items exist
    return if (header != null) listOf(header) + build else build
}

private fun SolraVikQuery.Scene.toItem(): ContentItem? {
    val id = id
    val title = title
    val image = imageUrl
    val duration = audioDuration
    val audio = audioUrl
    val video = videoUrl
    // A null isFeatured counts as not featured, so the item never reaches the header.
    val featured = isFeatured ?: false

    return when (type) {
        ContentCategory.NATURE ->
            ContentItem.Nature(id, title, image, duration, audio = audio, video = video, isFeatured = featured)

        ContentCategory.MEDITATION ->
            ContentItem.Meditation(id, title, image, duration, audio = audio, video = video, isFeatured = featured)

        ContentCategory.MUSIC ->
            ContentItem.Music(id, title, image, duration, audio = audio, video = video, isFeatured = featured)

        // Unlike the three branches above, Sleep is built without the duration value.
        ContentCategory.SLEEP ->
            ContentItem.Sleep(id, title, image, audio = audio, video = video, isFeatured = featured)

        // A null or unmatched customIdentifier yields null here, so the scene is silently dropped
        // from its section.
        ContentCategory.BREATHE ->
            fromApiId(customIdentifier, featured)
        ContentCategory.ARCHIVAL_STREAM -> {

            // This is null when the scene is not an archival-stream scene; every field read from
            // it below then falls back to an empty string, 0, false or null.
            val archivedScene = asArchivalStreamScene

            // The scene's id and title fill both the item and its nested stream. The stream always
            // has no exercises and status UNAVAILABLE.
            ArchivedLiveMindfulnessItem(
                id = id,
                title = title,
                isFeatured = featured,
                stream = LiveStream(
                    id = id,
                    title = title,
                    type = LiveStream.LiveStreamType.NON_TRAINING,
                    description = archivedScene?.descriptionHtml ?: "",
                    imageUrl = image,
                    date = archivedScene?.startDate?.date,
                    exercises = emptyList(),
                    hasAccess = archivedScene?.userHasAccess ?: false,
                    status = LiveStream.LiveStreamStatus.UNAVAILABLE,
                    category = archivedScene?.liveCategory?.let {
                        LiveStream.LiveStreamCategory(
                            id = it.id,
                            name = it.name
                        )
                    },
                    archive = LiveStream.LiveStreamHost(
                        url = archivedScene?.videoUrl ?: "",
                        duration = archivedScene?.videoDuration ?: 0,
                        status = archivedScene?.archivalType.toStreamType(),
                        color = archivedScene?.archivalColor
                    )
                )
            )
        }

        ContentCategory.PODCAST -> {
            // If the scene is not a podcast scene, description, guest and host all become empty
            // strings.
            val podcastScene = asPodcastScene
            ContentItem.Podcast(
                id = id,
                title = title,
                image = image,
                duration = duration,
                audio = audio,
                video = video,
                isFeatured = featured,
                description = podcastScene?.description ?: "",
                participantGuest = podcastScene?.guest ?: "",
                participantHost = podcastScene?.host ?: "",
                currentPosition = playbackMetadata?.lastPlaybackPosition ?: 0,
                isCompleted = playbackMetadata?.isPlaybackCompleted ?: false
            )
        }
        // A missing playbackMetadata means position 0 and not completed, the same defaults Podcast
        // uses.
        ContentCategory.REEL -> {
            ContentItem.Reel(
                id = id,
                title = title,
                image = image,
                duration = duration,
                audio = audio,
                video = video,
                isFeatured = featured,
                currentPosition = playbackMetadata?.lastPlaybackPosition ?: 0,
                isCompleted = playbackMetadata?.isPlaybackCompleted ?: false
            )
        }
        // Returning null lets mapNotNull in toSection skip these scenes instead of failing.
        ContentCategory.SLEEP_STORY,
        ContentCategory.AUDIOBOOK,
        ContentCategory.UNKNOWN__ -> null
    }

}

private fun SolraVikQuery.Category.toSection(): Category? {
    // A null scenes list makes the whole category disappear. An empty list still yields a section,
    // holding only the Info item when a description exists.
    val rawItems = scenes?.sortedBy { it.position }?.mapNotNull { it.toItem() } ?: return null
    // The Info item is placed first, ahead of all scenes.
    val items = if (description != null) listOf(ContentItem.Info(description)) + rawItems else rawItems

    // Section constructor matching the category type
    val create: (Int, String, List<ContentItem>) -> Category = when (type) {
        AudioCategory.NATURE ->
            Category::Nature

        AudioCategory.MEDITATION ->
            Category::Meditation

        AudioCategory.MUSIC ->
            Category::Music

        AudioCategory.SLEEP ->
            Category::Sleep


        // This constructor lives outside Category but must share the same (Int, String,
        // List<ContentItem>) shape to fit create.
        AudioCategory.ARCHIVAL_STREAM ->
            ::ArchivedLivesCategory

        AudioCategory.BREATHE ->
            Category::Breath

        AudioCategory.PODCAST ->
            Category::Podcasts

        AudioCategory.REEL ->
            Category::Reels

        // This return leaves toSection itself, not just the when, so these categories produce no
        // section.
        AudioCategory.SLEEP_STORY,
        AudioCategory.AUDIOBOOK,
        AudioCategory.UNKNOWN__ -> return null
    }

    return create(id, title, items)
}

/**
 * Any VideoType other than the two listed, and null, give a null archive status.
 */
private fun VideoType?.toStreamType(): LiveStream.ArchiveStatus? {
    return when(this){
        VideoType.ON_DEMAND -> LiveStream.ArchiveStatus.ON_DEMAND
        VideoType.PAST_LIVE -> LiveStream.ArchiveStatus.PAST_LIVE
        else -> null
    }
}

// Maps the API's breathing exercise id to its item
private fun fromApiId(customIdentifier: Int?, featured: Boolean): ContentItem.Breath? {

    // Id 5 maps to a Breath subtype declared outside ContentItem.Breath; any other id, or null,
    // gives null.
    return when (customIdentifier) {
        1 -> ContentItem.Breath.BreathSequence_3_3_3(featured)
        2 -> ContentItem.Breath.BreathSequence_4_6(featured)
        3 -> ContentItem.Breath.BreathSequence_5_5_3_3_1_1(featured)
        4 -> ContentItem.Breath.BreathSequence_5_5_5(featured)
        5 -> BreathSequence4444Item(featured)
        else -> null
    }
}






/*
* Generation of sections
* */
/**
 * Build a single Featured header. If any section has featured items,
 * aggregate them into one "Featured" section.
 */
private fun List<Category>.headerSection(): Category? {
    // A non-empty result always starts with a header item, so it is non-empty exactly when some
    // section had a featured item.
    val flat = flattenVisibleItems()
    return if (flat.isNotEmpty()) {
        Category.Featured(items = flat)
    } else {
        null
    }
}

/**
 * Collect the featured items of every section that has any, limited per section type,
 * each group preceded by a header item for its section.
 */
private fun List<Category>.flattenVisibleItems(): List<ContentItem> =
    filter { it.getItems().any(ContentItem::isFeatured) }
        .flatMap { section ->
            val featuredOfSection = section.getItems().filter(ContentItem::isFeatured)
            // Each qualifying section contributes a header item plus at most type() featured
            // items. For example, a Breath section with 3 featured items adds the header and 1
            // item, while a Music section with 3 adds the header and 2. A Featured section adds
            // only its header item.
            listOf(ContentItem.FeaturedCategoryHeader(mindfulnessCategory = section)) +
                    featuredOfSection.take(section.type())
        }

// Number of featured items a section contributes to the header
private fun Category.type(): Int {
    // The when has no else branch, so adding a new Category subtype stops compilation until it
    // gets a limit here.
    return when (this){
        is Category.Featured -> 0
        is Category.Breath -> 1
        is Category.Meditation,
        is Category.Music,
        is Category.Nature,
        is Category.Sleep,
        is ArchivedLivesCategory,
        is Category.Podcasts,
        is Category.Reels -> 2
    }
}
