package zendara

/**
 * Concrete class returned by ZendaRaSettingsFragment.create. It adds no behaviour of
 * its own.
 */
class ZendaRaSettingsScreen : ZendaRaSettingsFragment()
