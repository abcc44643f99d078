/*
 * Concrete subclass of the abstract tips screen; adds no behavior.
 */
package app.fasting.tips

class DefaultTipsFragment : TipsFragment()
