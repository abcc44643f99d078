/*
 * Holds the two tip lists that the adapter chooses between according to its phase.
 */
package fasting

class TipsData(
    val fastingTips: List<String>,
    val eatingTips: List<String>
)
