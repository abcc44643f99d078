/*
 * Base type with a nullable, overridable name that stays null unless a subclass overrides it.
 */
package base

abstract class NamedBase {
    open val name: String? = null
}
