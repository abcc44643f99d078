/*
 * Single one-shot effect; CloseScreen makes the fragment pop its back stack.
 */
package fasting.summary

sealed class SummaryEffect {

    object CloseScreen : SummaryEffect()
}
