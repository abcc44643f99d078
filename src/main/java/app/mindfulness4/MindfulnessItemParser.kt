/*
 * Builds a playable mindfulness item from tracking extras. parse resolves the mindfulness_category
 * extra through Category.fromName and then dispatches: meditation, music and nature go to
 * buildItem, sleep goes to buildSleepItem, and the remaining categories give null. Both builders
 * need the image and audio extras and return null without them. Title, id and duration fall back
 * to defaults, and video may stay null.
 */
package app.mindfulness4

import app.mindfulness.CustomMindfulnessPlayerModel
import app.mindfulness.MindfulnessPlayerModel
import app.mindfulness.MindfulnessPlayerModel.Category
import app.mindfulness.item.ContentItem
import app.tracking.extras.ExtraParams
import app.tracking.extras.Extractor

class MindfulnessItemParser : Extractor<MindfulnessPlayerModel>() {
	fun parse(params: ExtraParams): MindfulnessPlayerModel? {
		// A missing extra or a null fromName result stops parsing here.
		val category = readCategory(params) ?: return null
		return when (category) {
			// The when has no else branch, so every Category value must appear in one of these
			// branches.
			Category.MEDITATION, Category.MUSIC, Category.NATURE -> {
				buildItem(category, params)
			}

			Category.SLEEP -> {
				buildSleepItem(params)
			}

			Category.ARCHIVED_LIVE, Category.BREATH, Category.PODCAST, Category.REEL -> {
				null
			}
		}
	}

	private fun MindfulnessItemParser.buildItem(
		category: Category,
		params: ExtraParams,
	): CustomMindfulnessPlayerModel? {
		val title = readTitle(params)
		val image = readImage(params) ?: return null
		val duration = readDuration(params)
		val audio = readAudio(params)
		if (audio == null) {
			return null
		}
		val video = readVideo(params)
		val id = readId(params)
		val item = CustomMindfulnessPlayerModel(
			title = title,
			image = image,
			duration = duration,
			audio = audio,
			video = video,
			id = id,
			category = category,
		)
		return item
	}

	private fun MindfulnessItemParser.buildSleepItem(params: ExtraParams): ContentItem.Sleep? {
		val id = readId(params)
		val title = readTitle(params)
		val image = readImage(params) ?: return null
		val audio = readAudio(params)
		if (audio == null) {
			return null
		}
		val video = readVideo(params)
		// Sleep items built from extras are never marked as featured.
		val item = ContentItem.Sleep(
			id = id,
			title = title,
			image = image,
			audio = audio,
			video = video,
			isFeatured = false,
		)
		return item
	}


	private fun readCategory(params: ExtraParams): Category? =
		params["mindfulness_category"]?.let { Category.fromName(it) }

	/**
	 * A missing or non-numeric id becomes -1, so "abc" gives -1.
	 */
	private fun readId(params: ExtraParams): Int =
		params["mindfulness_id"]?.toIntOrNull() ?: -1

	private fun readTitle(params: ExtraParams): String =
		params["mindfulness_title"] ?: ""

	private fun readImage(params: ExtraParams): String? =
		params["mindfulness_image"]

	private fun readVideo(params: ExtraParams): String? =
		params["mindfulness_video"]

	private fun readAudio(params: ExtraParams): String? =
		params["mindfulness_audio"]

	/**
	 * A missing or non-numeric duration becomes 0.
	 */
	private fun readDuration(params: ExtraParams): Int =
		params["mindfulness_duration"]?.toIntOrNull() ?: 0

	companion object
}
