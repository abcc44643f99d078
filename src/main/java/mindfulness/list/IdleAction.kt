/*
 * A navigation event object that carries no data.
 */
package mindfulness.list

object IdleAction: NavigationEvent()
