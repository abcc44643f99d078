/*
 * Joins Kotlin's read-only Set with ImmutableCollection and adds no members of its own.
 */
package persistent

public interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
