/*
 * Immutable screen state; the view model replaces it by copy, the fragment renders it.
 */
package fasting.summary

import app.fasting6.FastingRating
import java.util.Date

data class UiState(
    val startDate: Date,
    val endDate: Date,
    val feedback: FastingRating?,
    val autostart: Boolean,
)
