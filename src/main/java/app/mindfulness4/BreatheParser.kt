/*
 * Maps tracking extras to a BreathSequence when the mindfulness_category extra is "breathe",
 * matching the integer mindfulness_id extra against entry ids.
 */
package app.mindfulness4

import app.tracking.extras.ExtraParams
import app.tracking.extras.Extractor
import breath2.BreathSequence

class BreatheParser : Extractor<BreathSequence>() {
	fun parse(params: ExtraParams): BreathSequence? {
		if (readCategory(params) != "breathe")
			return null
		val id: Int? = readId(params)
		if (id != null)
			// The first entry with that id wins; no match gives null.
			return BreathSequence.entries.find { it.id == id }
		return null
	}

	private fun readId(params: ExtraParams): Int? {
		return params["mindfulness_id"]?.toIntOrNull()
	}

	private fun readCategory(params: ExtraParams): String? {
		return params["mindfulness_category"]
	}

	companion object
}
