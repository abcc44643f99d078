/*
 * Persistent list whose update operations each return a PersistentList as their result. A mutable
 * Builder collects a batch of edits and ends in build(). @UnsafeVariance lets the covariant E
 * appear in parameter positions.
 */
package persistent

public interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {
    public fun add(element: @UnsafeVariance E): PersistentList<E>

    public fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    public fun builder(): Builder<@UnsafeVariance E>

    public fun filter(predicate: (@UnsafeVariance E) -> Boolean): PersistentList<E>
    public fun remove(element: @UnsafeVariance E): PersistentList<E>

    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    public interface Builder<E> : MutableList<E>, MutableCollection<E> {
        public fun build(): PersistentList<E>
    }
}
