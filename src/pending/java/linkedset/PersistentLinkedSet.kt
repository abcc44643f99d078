/*
 * Immutable set that keeps insertion order by storing, for each element, a LinkedNode with its
 * previous and next neighbours inside a persistent hash map. The set also tracks its first and
 * last elements, so add can append at the tail and iteration can start from the head. add and
 * remove return a new set, or this one when nothing changes, instead of altering any field. The
 * shared empty set uses Placeholder for both ends.
 */
package linkedset

import counter.Placeholder
import hashmap.PersistentHashMap
import persistent.PersistentSet

class PersistentLinkedSet<E>(
        private val firstElement: Any?,
        private val lastElement: Any?,
        private val hashMap: PersistentHashMap<E, LinkedNode>
) : AbstractSet<E>(), PersistentSet<E> {
    override val size: Int
        get() = hashMap.size

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentSet<E> {
        val set: PersistentLinkedSet<E>
        if (hashMap.containsKey(element)) {
            set = this
        } else if (isEmpty()) {
            set = PersistentLinkedSet(
                    element,
                    element, hashMap.put(element, LinkedNode())
            )
        } else {
            // Appending links the old tail forward to the new element and links the new element
            // back to the old tail; for example, adding c to [a, b] sets b.next to c, c.previous
            // to b and the tail to c.
            val lastNode: LinkedNode = hashMap[lastElement as E]!!
            val newMap = hashMap.put(
                    lastElement as E,
                    lastNode.withNext(element)
            ).put(element, LinkedNode(lastElement))
            set = PersistentLinkedSet(
                    firstElement,
                    element, newMap
            )
        }
        return set
    }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentLinkedSetIterator(firstElement, hashMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        var newMap = hashMap
        // An absent element returns this set unchanged.
        val node: LinkedNode = newMap[element] ?: return this
        newMap = newMap.remove(element)
        // The neighbours are relinked around the removed node: removing b from [a, b, c] sets
        // c.previous to a and a.next to c.
        if (node.hasNext()) {
            val nextNode: LinkedNode = newMap[node.next as E]!!
            newMap = newMap.put(
                    node.next as E,
                    nextNode.withPrevious(node.previous)
            )
        }
        if (node.hasPrevious()) {
            val previousNode: LinkedNode = newMap[node.previous as E]!!
            newMap = newMap.put(
                    node.previous as E,
                    previousNode.withNext(node.next)
            )
        }
        // Removing the head makes its next element the new head, and removing the tail makes its
        // previous element the new tail.
        val f = if (!node.hasPrevious()) node.next else firstElement
        val l = if (!node.hasNext()) node.previous else lastElement
        return PersistentLinkedSet(f, l, newMap)
    }

    companion object {
        /**
         * One shared empty instance is cast to whatever element type the caller asks for.
         */
        private val EMPTY = PersistentLinkedSet<Nothing>(Placeholder, Placeholder, PersistentHashMap.emptyOf())

        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): PersistentSet<E> {
            return EMPTY as PersistentSet<E>
        }
    }
}
