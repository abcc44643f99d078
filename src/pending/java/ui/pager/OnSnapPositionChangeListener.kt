package ui.pager

/**
 * Told the adapter position that SnapPositionListener finds snapped, once per change.
 */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int)
}
