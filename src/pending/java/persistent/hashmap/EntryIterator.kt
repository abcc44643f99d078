/*
 * Iterates map entries by reading key and value pairs from the current node array.
 */
package persistent.hashmap

import counter.ModCountChecks

class EntryIterator<K, V>(private val parentIterator: PersistentHashMapIterator<K, V>) : PersistentHashMapBaseIterator<K, V, MutableMap.MutableEntry<K, V>>() {
    override fun next(): MutableMap.MutableEntry<K, V> {
        ModCountChecks.check(expectedModCount)
        // Advancing by two, e.g. from 4 to 6, leaves that pair's key at 4 and its value at 5.
        setIndex(currentIndex + 2)
        @Suppress("UNCHECKED_CAST")
        return MapEntry(parentIterator, currentNodeArray[currentIndex - 2] as K, currentNodeArray[currentIndex - 1] as V)
    }
}
