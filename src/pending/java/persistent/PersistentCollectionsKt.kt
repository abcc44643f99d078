/*
 * Top-level factories that return an empty persistent map, list or set, each backed by its default
 * implementation.
 */
package persistent

import persistent.list.emptyPersistentList
import persistent.map.DefaultPersistentMap
import persistent.set.DefaultPersistentSet

fun <K, V> persistentMapOf(): PersistentMap<K, V>  = DefaultPersistentMap.emptyOf()
fun <E> persistentListOf(): PersistentList<E> = emptyPersistentList()
fun <E> persistentSetOf(): PersistentSet<E> = DefaultPersistentSet.emptyOf()
