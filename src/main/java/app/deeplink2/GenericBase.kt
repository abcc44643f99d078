/*
 * Empty abstract base with a covariant type parameter T and no members.
 */
package app.deeplink2

abstract class GenericBase<out T>
