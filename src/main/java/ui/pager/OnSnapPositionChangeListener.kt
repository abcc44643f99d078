package ui.pager

/**
 * Told the adapter position of the view a [SnapPositionListener] has snapped to.
 */
fun interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int)
}
