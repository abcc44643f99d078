/*
 * Concrete fragment that newInstance returns, inheriting all behavior unchanged.
 */
package fasting.summary

class FastingSummaryScreen : FastingSummaryFragment()
