/*
 * Reads the mindfulness_category extra as an Int, but only when the tab extra equals
 * "mindfulness"; any other tab, or a missing or non-numeric category, yields null.
 */
package app.mindfulness4

import app.tracking.extras.ExtraParams
import app.tracking.extras.Extractor

class MindfulnessCategoryParser : Extractor<Int>() {
	fun parse(params: ExtraParams): Int? {
		if (readTab(params) != "mindfulness")
			return null
		val category: Int? = readCategoryId(params)
		return category
	}

	private fun readCategoryId(params: ExtraParams): Int? {
		return params["mindfulness_category"]?.toIntOrNull()
	}

	private fun readTab(params: ExtraParams): String? {
		return params["tab"]
	}

	companion object
}
