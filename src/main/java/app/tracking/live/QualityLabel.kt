/*
 * Formats a stream quality: a height such as 480 becomes "480p", and null becomes "Auto".
 */
package app.tracking.live

internal class QualityLabel(value: Int?) {

    val label: String = if (value != null) { "${value}p" } else "Auto"
}
