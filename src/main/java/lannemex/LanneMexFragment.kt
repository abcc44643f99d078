package lannemex

/**
 * Concrete fragment; all of its behaviour comes from BaseLanneMexFragment.
 */
class LanneMexFragment: BaseLanneMexFragment()
