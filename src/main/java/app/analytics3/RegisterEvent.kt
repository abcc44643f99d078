/*
 * Singleton analytics event whose category comes from ScreenEvent's "Register" location.
 */
package app.analytics3

object RegisterEvent : ScreenEvent()
