/*
 * Read-only collection with covariant elements, the base for the immutable list and set types.
 */
package persistent

public interface ImmutableCollection<out E> : Collection<E>
