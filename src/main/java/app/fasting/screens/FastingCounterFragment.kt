package app.fasting.screens

/**
 * The fasting counter screen the fasting tab shows.
 */
class FastingCounterFragment : BaseValtaRiaCounterFragment()
